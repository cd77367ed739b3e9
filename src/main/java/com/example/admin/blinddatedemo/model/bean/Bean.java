package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 通用返回: result 为任意值（短信验证码、评论结果等）
 */
public class Bean implements Serializable {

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
