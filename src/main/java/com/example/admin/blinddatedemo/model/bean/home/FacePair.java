package com.example.admin.blinddatedemo.model.bean.home;

import java.io.Serializable;

/**
 * 颜值配对
 */
public class FacePair implements Serializable {

    private String code;
    private String message;
    private Object result;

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

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
