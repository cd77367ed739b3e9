package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 我的邀请人; userInfos 为单个对象, null 表示没有邀请人
 */
public class MyYQEnity implements Serializable {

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
        private UserInfosBean userInfos;

        public UserInfosBean getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(UserInfosBean userInfos) {
            this.userInfos = userInfos;
        }

        public static class UserInfosBean implements Serializable {
            private String id;
            private String headImage;
            private String workCity;
            private String nickname;
            private String showUserId;
            private long registerTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getWorkCity() {
                return workCity;
            }

            public void setWorkCity(String workCity) {
                this.workCity = workCity;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getShowUserId() {
                return showUserId;
            }

            public void setShowUserId(String showUserId) {
                this.showUserId = showUserId;
            }

            public long getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(long registerTime) {
                this.registerTime = registerTime;
            }
        }
    }
}
