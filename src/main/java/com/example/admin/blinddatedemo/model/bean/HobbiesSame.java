package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 共同爱好
 */
public class HobbiesSame implements Serializable {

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
        private List<String> hobbyList;

        public List<String> getHobbyList() {
            return hobbyList;
        }

        public void setHobbyList(List<String> hobbyList) {
            this.hobbyList = hobbyList;
        }
    }
}
