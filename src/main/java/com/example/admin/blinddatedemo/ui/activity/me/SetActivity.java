package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.Switch;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.fingerprint.FingerPrintHelper;
import com.example.admin.blinddatedemo.ui.activity.AboutActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.Ey;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.UpdateManager;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * 设置
 */
public class SetActivity extends SwipeBackAppCompatActivity {

    private Switch switchZW;
    private Switch switchFace;
    private Switch switchGift;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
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
        ((TextView) findViewById(R.id.txtTitle)).setText("设置");
        switchZW = findViewById(R.id.switchZW);
        switchFace = findViewById(R.id.switchFace);
        switchGift = findViewById(R.id.switchGift);
        switchZW.setChecked("1".equals(PreferenceUtils.getValue(Ey.dataType.指纹.toString(), "0")));
        switchFace.setChecked("1".equals(PreferenceUtils.getValue(Ey.dataType.人脸.toString(), "0")));
        switchGift.setChecked("1".equals(PreferenceUtils.getValue("switchGift", "1")));
        findViewById(R.id.tvInform).setOnClickListener(v -> InformActivity.startAction(this));
        findViewById(R.id.tvPhone).setOnClickListener(v -> MyPhoneActivity.startAction(this));
        findViewById(R.id.tvPayPassword).setOnClickListener(v -> PayPassWordActivity.startAction(this));
        findViewById(R.id.tvChangePayPassword).setOnClickListener(v -> ChangePayPassWordActivity.startAction(this));
        findViewById(R.id.tvHelp).setOnClickListener(v -> HelpActivity.startAction(this));
        findViewById(R.id.tvAbout).setOnClickListener(v -> AboutActivity.startAction(this));
        findViewById(R.id.tvUpdate).setOnClickListener(v -> new UpdateManager(this, true));
        switchZW.setOnClickListener(v -> {
            if (switchZW.isChecked() && new FingerPrintHelper(this, "com.xiaoan.times.fingerprinttest.fingerprint_authentication_key")
                    .checkSuopprtFingerPrint() != FingerPrintHelper.SUPPORT) {
                switchZW.setChecked(false);
                ToastShow("您手机暂不支持此功能");
                return;
            }
            PreferenceUtils.commit(Ey.dataType.指纹.toString(), switchZW.isChecked() ? "1" : "0");
        });
        switchFace.setOnClickListener(v -> PreferenceUtils.commit(Ey.dataType.人脸.toString(), switchFace.isChecked() ? "1" : "0"));
        switchGift.setOnClickListener(v -> PreferenceUtils.commit("switchGift", switchGift.isChecked() ? "1" : "0"));
        findViewById(R.id.tvOut).setOnClickListener(v -> new CommomDialog(mContext, R.style.dialog, "确定要退出登录吗？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    PreferenceUtils.commit("userId", null);
                    MyActivityManager.removeAllActivities();
                    RongIM.getInstance().logout();
                    JPushInterface.deleteAlias(SetActivity.this, 0);
                    LoginActivity.startAction(SetActivity.this);
                    finish();
                }
            }
        }).setTitle("").setTextTwo("取消", "退出").show());
    }
}
