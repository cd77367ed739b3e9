/*
 * Shows a confirm/cancel dialog with a message, an optional title, optional button texts and an
 * edit field pre-filled with the stored user's WeChat number. The setters only store values and
 * return the dialog so calls can be chained. initView applies them from onCreate, so they must be
 * called before the dialog is first shown. A tap on either button gives OnCloseListener the edit
 * field's text and a confirm flag. Cancel always closes the dialog. Submit never closes it here:
 * an empty field with a listener set shows a toast, and otherwise closing is left to the listener.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.ToastUtils;

public class WXDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private String title;
    private String content;
    private EditText editText;

    /**
     * Both default to empty, which keeps the two-text override in initView off unless setTextTwo
     * is called.
     */
    private String left = "";
    private String right = "";
    private String edWX = "";
    private String negativeName;
    private String positiveName;
    private OnCloseListener listener;


    public WXDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public WXDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    /**
     * Only this constructor sets the listener, so a dialog built with any other constructor
     * reports its clicks to no one.
     */
    public WXDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    protected WXDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public WXDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WXDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public WXDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx);
        // Touches outside no longer close the dialog; whether the back key does depends on the
        // cancelable state given by the constructor.
        this.setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        editText=(EditText)findViewById(R.id.etWX);
        cancelTxt.setOnClickListener(this);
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

        // Runs after the single-button names, so setTextTwo wins: setNegativeButton("No") followed
        // by setTextTwo("Back", "OK") shows Back and OK. right is applied even when it is empty.
        if (!TextUtils.isEmpty(left))
        {
            cancelTxt.setText(left);
            submitTxt.setText(right);
        }

        // If reading the stored user fails, the error is only printed and the field stays empty.
        UserBean userBean = null;
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A stored user is expected to have a result with user info; only the WeChat number itself
        // is checked for null.
        if(userBean != null && userBean.getResult().getUserInfo().getWechatNum()!=null){
            editText.setText(userBean.getResult().getUserInfo().getWechatNum());
        }

    }

    /**
     * left becomes the cancel text and right becomes the submit text.
     */
    public WXDialog setTextTwo(String left, String right) {
        this.left = left;
        this.right = right;
        return this;
    }

    public interface OnCloseListener {
        /**
         * confirm is true for submit and false for cancel; content is the edit field's current
         * text in both cases.
         */
        void onClick(Dialog dialog, boolean confirm,String content);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false,editText.getText().toString());
                }
                // Runs whether or not a listener is set.
                this.dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    // TextUtils.isEmpty treats null and zero length alike, so text made only of
                    // spaces passes this check.
                    if(TextUtils.isEmpty(editText.getText())){
                        ToastUtils.show("请填写微信号");
                        return;
                    }
                    listener.onClick(this, true,editText.getText().toString());
                }
                break;
        }
    }
}
