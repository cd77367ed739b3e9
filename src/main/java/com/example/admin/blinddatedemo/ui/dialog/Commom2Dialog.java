package com.example.admin.blinddatedemo.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

/**
 * 单按钮提示对话框（“知道了”）：点击按钮关闭并回调
 */
public class Commom2Dialog extends CommomDialog {
    private String cel;

    public Commom2Dialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    public Commom2Dialog setCel(String cel) {
        this.cel = cel;
        return this;
    }

    @Override
    public Commom2Dialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelTxt.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(cel)) {
            submitTxt.setText(cel);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        super.onClick(v);
    }

    public interface OnCloseListener extends CommomDialog.OnCloseListener {
    }
}
