package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;

/**
 * 我的滚动推荐; trundleUser 为 null 表示未上榜
 */
public class GetPersonalTrund implements Serializable {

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
        private TrundleUserBean trundleUser;
        private String lastUserTime;

        public TrundleUserBean getTrundleUser() {
            return trundleUser;
        }

        public void setTrundleUser(TrundleUserBean trundleUser) {
            this.trundleUser = trundleUser;
        }

        public String getLastUserTime() {
            return lastUserTime;
        }

        public void setLastUserTime(String lastUserTime) {
            this.lastUserTime = lastUserTime;
        }

        public static class TrundleUserBean implements Serializable {
            private long endTime;
            private String clickNum;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getClickNum() {
                return clickNum;
            }

            public void setClickNum(String clickNum) {
                this.clickNum = clickNum;
            }
        }
    }
}
