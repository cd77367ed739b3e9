package com.example.admin.blinddatedemo.ui.dialog;

import android.content.Context;

/**
 * 红人榜提示：头像与说明
 */
public class CommomRedDialog extends Commom2Dialog {

    public CommomRedDialog(Context context, int themeResId, String content, String imageUrl) {
        super(context, themeResId, content, null);
        this.imageUrl = imageUrl;
    }
}
