package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物与会员返点
 */
public class GiftBean implements Serializable {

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
        private String giftPrice;
        private List<GiftDetailBean> giftDetail;
        private List<VipRebateDetailBean> vipRebateDetail;
        private String vipRebatePrice;
        private String totalPrice;
        private String alipayNum;
        private int payPassword;
        private String time;

        public String getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(String giftPrice) {
            this.giftPrice = giftPrice;
        }

        public List<GiftDetailBean> getGiftDetail() {
            return giftDetail;
        }

        public void setGiftDetail(List<GiftDetailBean> giftDetail) {
            this.giftDetail = giftDetail;
        }

        public List<VipRebateDetailBean> getVipRebateDetail() {
            return vipRebateDetail;
        }

        public void setVipRebateDetail(List<VipRebateDetailBean> vipRebateDetail) {
            this.vipRebateDetail = vipRebateDetail;
        }

        public String getVipRebatePrice() {
            return vipRebatePrice;
        }

        public void setVipRebatePrice(String vipRebatePrice) {
            this.vipRebatePrice = vipRebatePrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAlipayNum() {
            return alipayNum;
        }

        public void setAlipayNum(String alipayNum) {
            this.alipayNum = alipayNum;
        }

        public int getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(int payPassword) {
            this.payPassword = payPassword;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public static class GiftDetailBean implements Serializable {
            private int type;
            private String beneFactorName;
            private String giftName;
            private String number;
            private String returnMoney;
            private String createTime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public String getReturnMoney() {
                return returnMoney;
            }

            public void setReturnMoney(String returnMoney) {
                this.returnMoney = returnMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        public static class VipRebateDetailBean implements Serializable {
            private String buyUserName;
            private String serverName;
            private String money;
            private long time;

            public String getBuyUserName() {
                return buyUserName;
            }

            public void setBuyUserName(String buyUserName) {
                this.buyUserName = buyUserName;
            }

            public String getServerName() {
                return serverName;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
