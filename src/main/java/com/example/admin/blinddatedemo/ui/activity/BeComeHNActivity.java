/*
 * Shows a form filled from the cached user profile and sends it to MyOtherPresenter as an
 * application. initData creates the presenter and loads the UserBean that initView reads, so
 * initView leaves the fields empty unless initData has loaded a profile first. The submit click
 * checks the four fields, then builds a parameter map from their text plus the stored userId. The
 * answer comes back through onHttpSuccess, where tag 174 shows a dialog that closes the screen, or
 * through onHttpError, which hides the loading state and shows the error text.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.HashMap;

/**
 * 申请成为红娘
 */
public class BeComeHNActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIcCard)
    EditText etIcCard;
    @BindView(R.id.etWC)
    EditText etWC;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Stays null when no profile is cached or when reading it throws; initView then leaves the
     * four fields unfilled.
     */
    private UserBean userBean = null;
    private MyOtherPresenter myOtherPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_becom_hn;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        try {
            // The exception is caught and printed, so an unreadable cached profile leaves userBean
            // null instead of stopping the screen.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();

            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }

        }
        // Turning off focus in touch mode stops the user from editing the fields by touch, so
        // their text can only come from the cached profile.
        etName.setFocusableInTouchMode(false);
        etIcCard.setFocusableInTouchMode(false);
        etPhone.setFocusableInTouchMode(false);
        etWC.setFocusableInTouchMode(false);
        // Each level of the profile is null-checked before any field is set.
        if (userBean != null && userBean.getResult() != null && userBean.getResult().getUserInfo() != null) {
            etWC.setText(userBean.getResult().getUserInfo().getWechatNum());
            etPhone.setText(userBean.getResult().getUserInfo().getPhone());
            etName.setText(userBean.getResult().getUserInfo().getName());
            etIcCard.setText(userBean.getResult().getUserInfo().getIdCardNum());
        }
        // With no WeChat number, the field is hidden and given placeholder text. That text is not
        // empty, so the submit check passes for this field and the placeholder is sent as weChat.
        if (etWC.getText().toString().equals("")) {
            etWC.setVisibility(View.INVISIBLE);
            etWC.setText("暂无");
        }
        txtTitle.setText("申请成为红娘");
        tvSubmit.setOnClickListener(view -> {
            // TextUtils.isEmpty is true for null or zero-length text. If any of the four fields is
            // empty, a toast is shown and no request is made.
            if (TextUtils.isEmpty(etIcCard.getText()) || TextUtils.isEmpty(etName.getText())
                    || TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etWC.getText())) {
                ToastUtils.show("请填写完整信息");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", PreferenceUtils.getValue("userId", ""));
            params.put("realName", etName.getText().toString());
            params.put("callPhone", etPhone.getText().toString());
            params.put("identityCode", etIcCard.getText().toString());
            params.put("weChat", etWC.getText().toString());
            // The response arrives later through onHttpSuccess or onHttpError with this request's
            // tag.
            myOtherPresenter.beingBanner(params);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使用ButterKnife
        ButterKnife.bind(this);
    }

    /**
     * Launches this screen; it needs no extras because all of its data comes from stored
     * preferences.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, BeComeHNActivity.class));
    }

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        super.onHttpSuccess(tag, msg);
        // Only tag 174 is handled here; other tags get only the superclass handling.
        switch (tag) {
            case 174://申请成为红娘接口
                dismissLoading();
                Bean bean = (Bean) msg.obj;
                // The close listener calls finish whether or not the dialog was confirmed, so any
                // way of closing the dialog also leaves the screen.
                Commom2Dialog commom2Dialog = new Commom2Dialog(mContext, R.style.dialog, "申请成功红娘成功", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        finish();
                    }
                });
                commom2Dialog.setCel("知道了");
                commom2Dialog.show();
                break;
        }
    }

    @Override
    public void onHttpError(int tag, String errorMsg) {
        super.onHttpError(tag, errorMsg);
        // The loading state is hidden for every error tag, not only the application request.
        dismissLoading();
        ToastShow(errorMsg);
    }
}
