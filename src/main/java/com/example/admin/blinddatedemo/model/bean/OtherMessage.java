/*
 * Holds a system message count response in three nested Serializable beans. Their field names
 * match the keys of the sample response in the class comment: code and message at the top, a
 * ResultBean wrapping one MsgCountBean, and eight int counters inside that. Each getter returns
 * what its setter last stored, with no checks and no computed totals. Reading a count means
 * walking getResult().getMsgCount(), and either link can be null until it is set.
 */
package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 系统消息数量
 */

public class OtherMessage implements Serializable{

    /**
     * code : 10000
     * message : 成功
     * result : {"msgCount":{"dynamicMsgCount":0,"activityMsgCount":0,"giftMsgCount":0,"onlineMsgCount":0,"otherMsgCount":0,"praiseMsgCount":0,"vipMsgCount":0,"visitMsgCount":0}}
     */

    private String code;
    private String message;
    /**
     * Null until setResult runs; the sample's result object corresponds to this field.
     */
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

    /**
     * Static and Serializable like its parent, because serializing an OtherMessage also writes
     * this object and would otherwise throw NotSerializableException.
     */
    public static class ResultBean implements Serializable{
        /**
         * msgCount : {"dynamicMsgCount":0,"activityMsgCount":0,"giftMsgCount":0,"onlineMsgCount":0,"otherMsgCount":0,"praiseMsgCount":0,"vipMsgCount":0,"visitMsgCount":0}
         */

        private MsgCountBean msgCount;

        /**
         * Returns null if no msgCount was ever set, so check it before calling any counter getter.
         */
        public MsgCountBean getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(MsgCountBean msgCount) {
            this.msgCount = msgCount;
        }

        /**
         * The counters are primitive ints, so an unset count reads as 0, the same as the all-zero
         * values in the sample. An absent count therefore can't be told apart from a real zero.
         */
        public static class MsgCountBean implements Serializable{
            /**
             * dynamicMsgCount : 0
             * activityMsgCount : 0
             * giftMsgCount : 0
             * onlineMsgCount : 0
             * otherMsgCount : 0
             * praiseMsgCount : 0
             * vipMsgCount : 0
             * visitMsgCount : 0
             */

            private int dynamicMsgCount;
            private int activityMsgCount;
            private int giftMsgCount;
            private int onlineMsgCount;
            private int otherMsgCount;
            private int praiseMsgCount;
            private int vipMsgCount;
            private int visitMsgCount;

            public int getDynamicMsgCount() {
                return dynamicMsgCount;
            }

            public void setDynamicMsgCount(int dynamicMsgCount) {
                this.dynamicMsgCount = dynamicMsgCount;
            }

            public int getActivityMsgCount() {
                return activityMsgCount;
            }

            public void setActivityMsgCount(int activityMsgCount) {
                this.activityMsgCount = activityMsgCount;
            }

            public int getGiftMsgCount() {
                return giftMsgCount;
            }

            public void setGiftMsgCount(int giftMsgCount) {
                this.giftMsgCount = giftMsgCount;
            }

            public int getOnlineMsgCount() {
                return onlineMsgCount;
            }

            public void setOnlineMsgCount(int onlineMsgCount) {
                this.onlineMsgCount = onlineMsgCount;
            }

            public int getOtherMsgCount() {
                return otherMsgCount;
            }

            public void setOtherMsgCount(int otherMsgCount) {
                this.otherMsgCount = otherMsgCount;
            }

            public int getPraiseMsgCount() {
                return praiseMsgCount;
            }

            public void setPraiseMsgCount(int praiseMsgCount) {
                this.praiseMsgCount = praiseMsgCount;
            }

            public int getVipMsgCount() {
                return vipMsgCount;
            }

            public void setVipMsgCount(int vipMsgCount) {
                this.vipMsgCount = vipMsgCount;
            }

            /**
             * No total across the eight categories is kept. A caller that wants one adds the
             * getters itself using ordinary int arithmetic.
             */
            public int getVisitMsgCount() {
                return visitMsgCount;
            }

            public void setVisitMsgCount(int visitMsgCount) {
                this.visitMsgCount = visitMsgCount;
            }
        }
    }
}
