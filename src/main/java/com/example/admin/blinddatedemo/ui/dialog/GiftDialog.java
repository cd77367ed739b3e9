package com.example.admin.blinddatedemo.ui.dialog;

import android.content.Context;

/**
 * 收到礼物的弹框：礼物图片与说明
 */
public class GiftDialog extends Commom2Dialog {

    public GiftDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    public GiftDialog setTitle(String title, String imageUrl) {
        setTitle(title);
        this.imageUrl = imageUrl;
        return this;
    }
}
