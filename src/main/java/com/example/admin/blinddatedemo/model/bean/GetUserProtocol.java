package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 协议内容
 */
public class GetUserProtocol implements Serializable {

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
        private ProtocolBean protocol;

        public ProtocolBean getProtocol() {
            return protocol;
        }

        public void setProtocol(ProtocolBean protocol) {
            this.protocol = protocol;
        }

        public static class ProtocolBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
