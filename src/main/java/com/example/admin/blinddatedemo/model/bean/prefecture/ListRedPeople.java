package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;
import java.util.List;

/**
 * 红人榜
 */
public class ListRedPeople implements Serializable {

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
        private List<AllDateBean> allDate;

        public List<AllDateBean> getAllDate() {
            return allDate;
        }

        public void setAllDate(List<AllDateBean> allDate) {
            this.allDate = allDate;
        }

        public static class AllDateBean implements Serializable {
            private String heartBeat;
            private String number;
            private UserInfoBean userInfo;

            public String getHeartBeat() {
                return heartBeat;
            }

            public void setHeartBeat(String heartBeat) {
                this.heartBeat = heartBeat;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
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
                private String workProvince;
                private String heartBeatCount;
                private String headImage;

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

                public String getWorkProvince() {
                    return workProvince;
                }

                public void setWorkProvince(String workProvince) {
                    this.workProvince = workProvince;
                }

                public String getHeartBeatCount() {
                    return heartBeatCount;
                }

                public void setHeartBeatCount(String heartBeatCount) {
                    this.heartBeatCount = heartBeatCount;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }
            }
        }
    }
}
