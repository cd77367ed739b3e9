/*
 * Shows a promotional dialog with text, an optional title, an image and two buttons. When it is
 * created it asks the presenter for online goods, so the image can be replaced by the first
 * picture in the reply. The builder-style setters only store values, and initView reads them once
 * in onCreate, so they must be called before the dialog is first shown. Clicks on the buttons and
 * the panel go to the OnCloseListener or straight to dismiss. The presenter is given this dialog
 * as its BaseView, and the goods reply is handled in onHttpSuccess.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.hd.OnLineGoods;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.DYPresenter;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class AdDialog extends Dialog implements View.OnClickListener, BaseView {

    private Context mContext;

    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;
    private TextView titleTxt;
    private ImageView imageView;
    private ImageView imageView2;

    private String content;

    private String title;
    private String positiveName;
    private String negativeName;

    /**
     * Receives button results: confirm is true for the submit button and the ly panel, and false
     * for cancel. Only the four-argument constructor sets it, so with the other constructors
     * cancel just dismisses and the other two clicks do nothing.
     */
    private OnCloseListener listener;

    /**
     * Created by the four-argument constructor, or lazily at the end of initView for the other
     * constructors, so a goods request is sent whichever constructor was used.
     */
    private DYPresenter dyPresenter;

    /**
     * Alternative labels set by setTextTwo. A non-empty left overrides both button texts in
     * initView, even those from setPositiveButton and setNegativeButton, and right is applied with
     * it even when right is empty.
     */
    private String left = "";
    private String right = "";

    /**
     * Starts empty, so initView skips loading an image until setTitle supplies a path.
     */
    private String imgPath = "";

    public interface OnCloseListener {
        /**
         * @param dialog
         * @param confirm 是否点击确定按钮
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    public AdDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public AdDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public AdDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
        dyPresenter = new DYPresenter(this, mContext);
    }

    protected AdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Stores both values for initView. An empty title keeps whatever text titleTxt already has,
     * and an empty path leaves the image alone until the goods reply arrives.
     */
    public AdDialog setTitle(String title, String imgPath) {
        this.title = title;
        this.imgPath = imgPath;
        return this;
    }

    /**
     * 设置确定按钮显示内容
     *
     * @param positiveName
     * @return
     */
    public AdDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public AdDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before initView, which looks up every widget by id inside
        // it.
        setContentView(R.layout.dialog_ad);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        imageView = (ImageView) findViewById(R.id.img);
        cancelTxt.setOnClickListener(this);

        // Content is set unconditionally, so a null content shows empty text; the fields below
        // change the layout only when they are non-empty.
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        if (!TextUtils.isEmpty(imgPath)) {
            GlideUtil.setImage(mContext, imageView, imgPath);
        }

        if (!TextUtils.isEmpty(left)) {
            cancelTxt.setText(left);
            submitTxt.setText(right);
        }

        // The close icon dismisses without notifying the listener.
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel counts as a confirm and dismisses, but only when a listener
                // exists; otherwise the tap is ignored.
                if (listener != null) {
                    listener.onClick(AdDialog.this, true);
                    dismiss();
                }
            }
        });

        // The request parameters hold only the stored userId, which defaults to an empty string
        // when none is saved.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", PreferenceUtils.getValue("userId", ""));
        if (dyPresenter == null) dyPresenter = new DYPresenter(this, mContext);
        dyPresenter.getOnLineGoods(stringObjectMap);


    }

    public AdDialog setTextTwo(String left, String right) {
        this.left = left;
        this.right = right;
        return this;
    }

    /**
     * Cancel reports false and always dismisses. Submit reports true but leaves the dialog open,
     * so the listener has to dismiss it if needed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    @Override
    public void onHttpSuccess(int resquestCode, Message msg) {

        switch (resquestCode) {
            // Request code 126 carries an OnLineGoods reply in msg.obj.
            case 126:

                OnLineGoods onLineGoods = (OnLineGoods) msg.obj;
                if (onLineGoods.getResult().getGoods() != null) {
                    // The goods image field is a comma-separated list and only its first entry is
                    // shown; for example, "a.jpg,b.jpg" loads a.jpg into the same imageView used
                    // for imgPath.
                    String[] images = onLineGoods.getResult().getGoods().getImage().split(",");
                    GlideUtil.setImage(mContext, imageView, images[0]);
                }


                break;

        }

    }

    /**
     * Errors are ignored, so the dialog keeps whichever image it already had.
     */
    @Override
    public void onHttpError(int requestCode, String error) {

    }
}
