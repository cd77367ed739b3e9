/*
 * Phone-number settings screen with a back toolbar and a fixed title; it loads no data. Clicks on
 * the bound rows are dispatched by view id in onViewClicked, which opens another screen or shows a
 * toast.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;

public class MyPhoneActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tvOldPhone)
    TextView tvOldPhone;
    @BindView(R.id.tvFingerprint)
    TextView tvFingerprint;
    @BindView(R.id.lyFace)
    LinearLayout lyFace;
    @BindView(R.id.tvFace)
    TextView tvFace;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("更换手机号");
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind both fills the @BindView fields and wires the @OnClick handler below.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tvOldPhone, R.id.tvFingerprint, R.id.lyFace, R.id.tvFace})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvOldPhone:
                ChangePhoneActivity.startAction(this);
                break;
            case R.id.tvFingerprint:
                FingerprintActivity.startAction(this);
                break;
            case R.id.lyFace:
            case R.id.tvFace:
                ToastShow("抱歉！手机暂不支持人脸识别功能");
                break;
        }
    }

}
