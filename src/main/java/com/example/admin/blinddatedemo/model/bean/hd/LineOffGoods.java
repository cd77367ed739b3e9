package com.example.admin.blinddatedemo.model.bean.hd;

import java.io.Serializable;
import java.util.List;

/**
 * 线下活动列表
 */
public class LineOffGoods implements Serializable {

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
        private List<ActivityInfoListBean> activityInfoList;

        public List<ActivityInfoListBean> getActivityInfoList() {
            return activityInfoList;
        }

        public void setActivityInfoList(List<ActivityInfoListBean> activityInfoList) {
            this.activityInfoList = activityInfoList;
        }

        public static class ActivityInfoListBean implements Serializable {
            private String id;
            private String status;
            private int enrollStatus;
            private String title;
            private String activityBeginTime;
            private String enrollEndTime;
            private String image;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
