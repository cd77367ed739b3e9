package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.presenter.BasePresenter;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedBackActivity extends SwipeBackAppCompatActivity {

    private EditText etContent;
    private BasePresenter basePresenter;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {
        basePresenter = new BasePresenter(this, this);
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
        ((TextView) findViewById(R.id.txtTitle)).setText("我要反馈");
        etContent = findViewById(R.id.etContent);
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastShow("请填写反馈内容");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("content", etContent.getText().toString().trim());
            showLoading();
            basePresenter.feedbac(map);
        });
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 196) {
            ToastShow(String.valueOf(((Bean) msg.obj).getResult()));
            finish();
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
