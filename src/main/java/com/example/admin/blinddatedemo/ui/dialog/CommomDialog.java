package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.GlideUtil;

/**
 * 两个按钮的确认对话框：内容、可选标题，取消（自动关闭）/ 确定
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    protected Context mContext;
    private String content;
    private String title;
    private String left = "";
    private String right = "";
    protected String imageUrl;
    private OnCloseListener listener;
    protected TextView submitTxt;
    protected TextView cancelTxt;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setTextTwo(String left, String right) {
        this.left = left;
        this.right = right;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        TextView titleTxt = (TextView) findViewById(R.id.title);
        ((TextView) findViewById(R.id.content)).setText(content);
        submitTxt = (TextView) findViewById(R.id.submit);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(left)) {
            cancelTxt.setText(left);
            submitTxt.setText(right);
        }
        if (imageUrl != null) {
            ImageView img = (ImageView) findViewById(R.id.img);
            img.setVisibility(View.VISIBLE);
            GlideUtil.setImage(mContext, img, imageUrl);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }
}
