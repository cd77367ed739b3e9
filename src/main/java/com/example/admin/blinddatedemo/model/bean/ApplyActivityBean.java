package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我报名的活动
 */
public class ApplyActivityBean implements Serializable {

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
        private List<AllInfoBean> allInfo;

        public List<AllInfoBean> getAllInfo() {
            return allInfo;
        }

        public void setAllInfo(List<AllInfoBean> allInfo) {
            this.allInfo = allInfo;
        }

        public static class AllInfoBean implements Serializable {
            private String signStatus;
            private ActivitiInfoBean activitiInfo;

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public ActivitiInfoBean getActivitiInfo() {
                return activitiInfo;
            }

            public void setActivitiInfo(ActivitiInfoBean activitiInfo) {
                this.activitiInfo = activitiInfo;
            }

            public static class ActivitiInfoBean implements Serializable {
                private String id;
                private long activityBeginTime;
                private long enrollEndTime;
                private String image;
                private String enrollCount;
                private String title;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public long getActivityBeginTime() {
                    return activityBeginTime;
                }

                public void setActivityBeginTime(long activityBeginTime) {
                    this.activityBeginTime = activityBeginTime;
                }

                public long getEnrollEndTime() {
                    return enrollEndTime;
                }

                public void setEnrollEndTime(long enrollEndTime) {
                    this.enrollEndTime = enrollEndTime;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getEnrollCount() {
                    return enrollCount;
                }

                public void setEnrollCount(String enrollCount) {
                    this.enrollCount = enrollCount;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
