package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我收到/送出的礼物
 */
public class MyGiftEnity implements Serializable {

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
        private List<ListInfoBean> listInfo;

        public List<ListInfoBean> getListInfo() {
            return listInfo;
        }

        public void setListInfo(List<ListInfoBean> listInfo) {
            this.listInfo = listInfo;
        }

        public static class ListInfoBean implements Serializable {
            private String statusCode;
            private String beBeneFactorName;
            private String beneFactorName;
            private String giftName;
            private String number;
            private String totalPrice;
            private String createTime;
            private String getGiftUserId;
            private String userId;

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getBeBeneFactorName() {
                return beBeneFactorName;
            }

            public void setBeBeneFactorName(String beBeneFactorName) {
                this.beBeneFactorName = beBeneFactorName;
            }

            public String getBeneFactorName() {
                return beneFactorName;
            }

            public void setBeneFactorName(String beneFactorName) {
                this.beneFactorName = beneFactorName;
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

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGetGiftUserId() {
                return getGiftUserId;
            }

            public void setGetGiftUserId(String getGiftUserId) {
                this.getGiftUserId = getGiftUserId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
