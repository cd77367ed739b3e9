package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 会员管理
 */
public class VipManage implements Serializable {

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
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private String nickname;
            private String vipName;
            private long associatorEndTime;
            private String showUserId;
            private String headImage;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getVipName() {
                return vipName;
            }

            public void setVipName(String vipName) {
                this.vipName = vipName;
            }

            public long getAssociatorEndTime() {
                return associatorEndTime;
            }

            public void setAssociatorEndTime(long associatorEndTime) {
                this.associatorEndTime = associatorEndTime;
            }

            public String getShowUserId() {
                return showUserId;
            }

            public void setShowUserId(String showUserId) {
                this.showUserId = showUserId;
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
