package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态消息
 */
public class DynamicMessage implements Serializable {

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
        private List<DynamicMessageBean> dynamicMessage;

        public List<DynamicMessageBean> getDynamicMessage() {
            return dynamicMessage;
        }

        public void setDynamicMessage(List<DynamicMessageBean> dynamicMessage) {
            this.dynamicMessage = dynamicMessage;
        }

        public static class DynamicMessageBean implements Serializable {
            private String dynamicId;
            private String fromUserId;
            private String fromUserHeadImage;
            private String url;
            private String fromUserNickName;
            private String content;
            private String time;

            public String getDynamicId() {
                return dynamicId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
            }

            public String getFromUserHeadImage() {
                return fromUserHeadImage;
            }

            public void setFromUserHeadImage(String fromUserHeadImage) {
                this.fromUserHeadImage = fromUserHeadImage;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFromUserNickName() {
                return fromUserNickName;
            }

            public void setFromUserNickName(String fromUserNickName) {
                this.fromUserNickName = fromUserNickName;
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
        }
    }
}
