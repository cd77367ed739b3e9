package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;

/**
 * 我的红人榜
 */
public class GetPersonalRedPeople implements Serializable {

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
