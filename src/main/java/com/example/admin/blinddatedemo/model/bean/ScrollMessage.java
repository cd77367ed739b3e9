package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 滚动消息
 */
public class ScrollMessage implements Serializable {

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
        private List<ScrollListBean> scrollList;

        public List<ScrollListBean> getScrollList() {
            return scrollList;
        }

        public void setScrollList(List<ScrollListBean> scrollList) {
            this.scrollList = scrollList;
        }

        public static class ScrollListBean implements Serializable {
            private String userName;
            private String ranking;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRanking() {
                return ranking;
            }

            public void setRanking(String ranking) {
                this.ranking = ranking;
            }
        }
    }
}
