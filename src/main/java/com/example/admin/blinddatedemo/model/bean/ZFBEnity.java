package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 支付宝支付: result 为订单字符串
 */
public class ZFBEnity implements Serializable {

    private String code;
    private String message;
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
