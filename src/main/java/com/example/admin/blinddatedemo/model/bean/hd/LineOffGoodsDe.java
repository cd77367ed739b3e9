package com.example.admin.blinddatedemo.model.bean.hd;

import java.io.Serializable;

/**
 * 线下活动详情
 */
public class LineOffGoodsDe implements Serializable {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private ActivityInfoBean activityInfo;

        public ActivityInfoBean getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
        }

        public static class ActivityInfoBean implements Serializable {
            private String id;
            private String image;
            private String content;
            private String enrollCount;
            private String viewCount;
            private String title;
            private String activityBeginTime;
            private String enrollEndTime;
            private String retransmissionNum;
            private int thumpUpCount;
            private int thumpUpStatus;
            private String status;
            private int enrollStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEnrollCount() {
                return enrollCount;
            }

            public void setEnrollCount(String enrollCount) {
                this.enrollCount = enrollCount;
            }

            public String getViewCount() {
                return viewCount;
            }

            public void setViewCount(String viewCount) {
                this.viewCount = viewCount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getActivityBeginTime() {
                return activityBeginTime;
            }

            public void setActivityBeginTime(String activityBeginTime) {
                this.activityBeginTime = activityBeginTime;
            }

            public String getEnrollEndTime() {
                return enrollEndTime;
            }

            public void setEnrollEndTime(String enrollEndTime) {
                this.enrollEndTime = enrollEndTime;
            }

            public String getRetransmissionNum() {
                return retransmissionNum;
            }

            public void setRetransmissionNum(String retransmissionNum) {
                this.retransmissionNum = retransmissionNum;
            }

            public int getThumpUpCount() {
                return thumpUpCount;
            }

            public void setThumpUpCount(int thumpUpCount) {
                this.thumpUpCount = thumpUpCount;
            }

            public int getThumpUpStatus() {
                return thumpUpStatus;
            }

            public void setThumpUpStatus(int thumpUpStatus) {
                this.thumpUpStatus = thumpUpStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getEnrollStatus() {
                return enrollStatus;
            }

            public void setEnrollStatus(int enrollStatus) {
                this.enrollStatus = enrollStatus;
            }
        }
    }
}
