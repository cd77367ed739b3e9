package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按业务编码取的文字
 */
public class GetTextBean implements Serializable {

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
        private List<TextBean> text;

        public List<TextBean> getText() {
            return text;
        }

        public void setText(List<TextBean> text) {
            this.text = text;
        }

        public static class TextBean implements Serializable {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
