package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录
 */
public class RebateAll implements Serializable {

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
        private List<CashListBean> cashList;
        private String totalAmount;
        private long lastDramCash;

        public List<CashListBean> getCashList() {
            return cashList;
        }

        public void setCashList(List<CashListBean> cashList) {
            this.cashList = cashList;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public long getLastDramCash() {
            return lastDramCash;
        }

        public void setLastDramCash(long lastDramCash) {
            this.lastDramCash = lastDramCash;
        }

        public static class CashListBean implements Serializable {
            private String id;
            private String status;
            private String money;
            private long creatTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public long getCreatTime() {
                return creatTime;
            }

            public void setCreatTime(long creatTime) {
                this.creatTime = creatTime;
            }
        }
    }
}
