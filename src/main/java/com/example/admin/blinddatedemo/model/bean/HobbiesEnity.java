package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 兴趣爱好列表
 */
public class HobbiesEnity implements Serializable {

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
        private List<HobbiesBean> hobbies;

        public List<HobbiesBean> getHobbies() {
            return hobbies;
        }

        public void setHobbies(List<HobbiesBean> hobbies) {
            this.hobbies = hobbies;
        }

        public static class HobbiesBean implements Serializable {
            private String name;
            private int staute;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStaute() {
                return staute;
            }

            public void setStaute(int staute) {
                this.staute = staute;
            }
        }
    }
}
