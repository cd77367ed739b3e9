package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 摇一摇用户
 */
public class SharkOffEnityNew implements Serializable {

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
        private List<UserInfosBean> userInfos;

        public List<UserInfosBean> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfosBean> userInfos) {
            this.userInfos = userInfos;
        }

        public static class UserInfosBean implements Serializable {
            private String id;
            private String headImage;
            private String nickname;
            private String age;
            private String annualEarnings;
            private String workCity;
            private String workArea;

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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getAnnualEarnings() {
                return annualEarnings;
            }

            public void setAnnualEarnings(String annualEarnings) {
                this.annualEarnings = annualEarnings;
            }

            public String getWorkCity() {
                return workCity;
            }

            public void setWorkCity(String workCity) {
                this.workCity = workCity;
            }

            public String getWorkArea() {
                return workArea;
            }

            public void setWorkArea(String workArea) {
                this.workArea = workArea;
            }
        }
    }
}
