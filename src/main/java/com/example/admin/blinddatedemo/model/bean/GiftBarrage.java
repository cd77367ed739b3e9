package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物弹幕
 */
public class GiftBarrage implements Serializable {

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
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean implements Serializable {
            private String giveUserName;
            private String getUserName;
            private String giftName;
            private String number;

            public String getGiveUserName() {
                return giveUserName;
            }

            public void setGiveUserName(String giveUserName) {
                this.giveUserName = giveUserName;
            }

            public String getGetUserName() {
                return getUserName;
            }

            public void setGetUserName(String getUserName) {
                this.getUserName = getUserName;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
