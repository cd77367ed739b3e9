package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 图片加文字的条目: 图片是资源 id 或网络地址
 */
public class ImgAndStrEnity implements Serializable {

    private Object imgPath;
    private String text;
    private String position;
    private String content;
    private String id;

    public ImgAndStrEnity(int imgPath, String text) {
        this.imgPath = imgPath;
        this.text = text;
    }

    public ImgAndStrEnity(String imgPath, String text, String position, String content) {
        this.imgPath = imgPath;
        this.text = text;
        this.position = position;
        this.content = content;
    }

    public Object getImgPath() {
        return imgPath;
    }

    public String getText() {
        return text;
    }

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
