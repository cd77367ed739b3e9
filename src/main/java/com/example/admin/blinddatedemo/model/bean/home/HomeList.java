package com.example.admin.blinddatedemo.model.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页用户列表、搜索、推送
 */
public class HomeList implements Serializable {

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
        private List<UserInfoListBean> userInfoList;
        private List<UserInfoListBean> userList;
        private List<UserInfoListBean.UserInfoBean> userInfos;

        public List<UserInfoListBean> getUserInfoList() {
            return userInfoList;
        }

        public void setUserInfoList(List<UserInfoListBean> userInfoList) {
            this.userInfoList = userInfoList;
        }

        public List<UserInfoListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserInfoListBean> userList) {
            this.userList = userList;
        }

        public List<UserInfoListBean.UserInfoBean> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfoListBean.UserInfoBean> userInfos) {
            this.userInfos = userInfos;
        }

        public static class UserInfoListBean implements Serializable {
            private String thumpUpStatus;
            private UserInfoBean userInfo;

            public String getThumpUpStatus() {
                return thumpUpStatus;
            }

            public void setThumpUpStatus(String thumpUpStatus) {
                this.thumpUpStatus = thumpUpStatus;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public static class UserInfoBean implements Serializable {
                private String id;
                private String nickname;
                private String showUserId;
                private String workCity;
                private String workArea;
                private String stature;
                private String age;
                private String constellation;
                private String annualEarnings;
                private String selfIntroduction;
                private String thumpUp;
                private String thumpUpStatus;
                private String associatorType;
                private String visualizeVideo;
                private String headImage;
                private String onlineStatus;
                private String distance;
                private int st;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getStature() {
                    return stature;
                }

                public void setStature(String stature) {
                    this.stature = stature;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getConstellation() {
                    return constellation;
                }

                public void setConstellation(String constellation) {
                    this.constellation = constellation;
                }

                public String getAnnualEarnings() {
                    return annualEarnings;
                }

                public void setAnnualEarnings(String annualEarnings) {
                    this.annualEarnings = annualEarnings;
                }

                public String getSelfIntroduction() {
                    return selfIntroduction;
                }

                public void setSelfIntroduction(String selfIntroduction) {
                    this.selfIntroduction = selfIntroduction;
                }

                public String getThumpUp() {
                    return thumpUp;
                }

                public void setThumpUp(String thumpUp) {
                    this.thumpUp = thumpUp;
                }

                public String getThumpUpStatus() {
                    return thumpUpStatus;
                }

                public void setThumpUpStatus(String thumpUpStatus) {
                    this.thumpUpStatus = thumpUpStatus;
                }

                public String getAssociatorType() {
                    return associatorType;
                }

                public void setAssociatorType(String associatorType) {
                    this.associatorType = associatorType;
                }

                public String getVisualizeVideo() {
                    return visualizeVideo;
                }

                public void setVisualizeVideo(String visualizeVideo) {
                    this.visualizeVideo = visualizeVideo;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public String getOnlineStatus() {
                    return onlineStatus;
                }

                public void setOnlineStatus(String onlineStatus) {
                    this.onlineStatus = onlineStatus;
                }

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
                }

                public int getSt() {
                    return st;
                }

                public void setSt(int st) {
                    this.st = st;
                }
            }
        }
    }
}
