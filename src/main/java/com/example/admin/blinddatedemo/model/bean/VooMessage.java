package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息提醒列表
 */
public class VooMessage implements Serializable {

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
        private List<MesssageBean> messsage;

        public List<MesssageBean> getMesssage() {
            return messsage;
        }

        public void setMesssage(List<MesssageBean> messsage) {
            this.messsage = messsage;
        }

        public static class MesssageBean implements Serializable {
            private String nickName;
            private String content;
            private String time;
            private String relevanceId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRelevanceId() {
                return relevanceId;
            }

            public void setRelevanceId(String relevanceId) {
                this.relevanceId = relevanceId;
            }
        }
    }
}
