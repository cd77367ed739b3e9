package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 黑名单
 */
public class FreeBlackList implements Serializable {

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
        private List<BlackListBean> blackList;

        public List<BlackListBean> getBlackList() {
            return blackList;
        }

        public void setBlackList(List<BlackListBean> blackList) {
            this.blackList = blackList;
        }

        public static class BlackListBean implements Serializable {
            private String blackUserId;
            private String headPortrait;
            private String nickName;
            private String time;
            private boolean check;

            public String getBlackUserId() {
                return blackUserId;
            }

            public void setBlackUserId(String blackUserId) {
                this.blackUserId = blackUserId;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
