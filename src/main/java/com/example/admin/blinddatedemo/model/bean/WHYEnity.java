package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问候语: 第一条为当前使用的问候语, open 为是否自动发送
 */
public class WHYEnity implements Serializable {

    public static String sharedPreferences = "why";

    private List<String> strings;
    private boolean open;

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
