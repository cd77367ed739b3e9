package com.example.admin.blinddatedemo.ui.activity;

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

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.presenter.BasePresenter;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.RegularUtil;

import java.util.HashMap;

/**
 * 手机号 / 账号申诉（换了手机号，或账号被封）：填写身份信息与原因后提交
 */
public class AppealPhoneActivity extends SwipeBackAppCompatActivity {

    protected EditText etName;
    protected EditText etIdCard;
    protected EditText etPhone;
    protected EditText etNewPhone;
    protected EditText etContent;
    private BasePresenter basePresenter;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, AppealPhoneActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_appeal;
    }

    @Override
    protected void initData() {
        basePresenter = new BasePresenter(this, this);
    }

    /**
     * 申诉类型：1 手机号申诉，2 密码申诉
     */
    protected String appealType() {
        return "1";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("1".equals(appealType()) ? "手机号申诉" : "密码申诉");
        etName = findViewById(R.id.etName);
        etIdCard = findViewById(R.id.etIdCard);
        etPhone = findViewById(R.id.etPhone);
        etNewPhone = findViewById(R.id.etNewPhone);
        etContent = findViewById(R.id.etContent);
        etNewPhone.setVisibility("1".equals(appealType()) ? View.VISIBLE : View.GONE);
        etPhone.setText(PreferenceUtils.getValue("phone", ""));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etIdCard.getText()) || TextUtils.isEmpty(etContent.getText())) {
                ToastShow("请填写完整的申诉信息");
                return;
            }
            if (!RegularUtil.IsTelled(etPhone.getText().toString())
                    || "1".equals(appealType()) && !RegularUtil.IsTelled(etNewPhone.getText().toString())) {
                ToastShow("手机号码格式不正确");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("type", appealType());
            map.put("name", etName.getText().toString());
            map.put("idCardNum", etIdCard.getText().toString());
            map.put("phone", etPhone.getText().toString());
            map.put("newPhone", etNewPhone.getText().toString());
            map.put("content", etContent.getText().toString());
            showLoading();
            basePresenter.appeal(map);
        });
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 200) {
            new Commom2Dialog(mContext, R.style.dialog, String.valueOf(((Bean) msg.obj).getResult()), (dialog, confirm) -> {
                dialog.dismiss();
                finish();
            }).setCel("知道了").show();
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
