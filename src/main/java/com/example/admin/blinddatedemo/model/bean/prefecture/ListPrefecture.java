package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;
import java.util.List;

/**
 * 专区列表
 */
public class ListPrefecture implements Serializable {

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
        private List<HlPrefecturesBean> hlPrefectures;

        public List<HlPrefecturesBean> getHlPrefectures() {
            return hlPrefectures;
        }

        public void setHlPrefectures(List<HlPrefecturesBean> hlPrefectures) {
            this.hlPrefectures = hlPrefectures;
        }

        public static class HlPrefecturesBean implements Serializable {
            private String id;
            private String name;
            private String image;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
