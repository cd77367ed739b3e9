package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 上传图片/视频: _imageUrl 为回传服务器的路径, imageUrl 为完整地址
 */
public class ImageUploadEnity implements Serializable {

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
        private String _imageUrl;
        private String imageUrl;

        public String get_imageUrl() {
            return _imageUrl;
        }

        public void set_imageUrl(String _imageUrl) {
            this._imageUrl = _imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
