package com.example.admin.blinddatedemo.model.bean;

/**
 * "我的"页面的菜单项
 */
public class MyItemEnity {

    private int img;
    private String text;

    public MyItemEnity(int img, String text) {
        this.img = img;
        this.text = text;
    }

    public int getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
