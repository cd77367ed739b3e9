package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.admin.blinddatedemo.EvenEnity.GetNewData;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.fingerprint.FingerPrintHelper;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 指纹登录：指纹验证通过后登录本机上次登录（并开启了指纹登录）的账号
 */
public class Fingerprint2Activity extends SwipeBackAppCompatActivity {

    private TextView tvText;
    private FingerPrintHelper manageer;
    private UserBean user;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, Fingerprint2Activity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_fingerprint;
    }

    @Override
    protected void initData() {
        try {
            user = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        ((TextView) findViewById(R.id.txtTitle)).setText("指纹登录");
        tvText = findViewById(R.id.tvText);
        findViewById(R.id.tvNext).setVisibility(View.GONE);
        if (user == null || user.getResult() == null || user.getResult().getUserInfo() == null) {
            setResultInfo("请先使用密码登录并开启指纹登录", Color.RED);
            return;
        }
        manageer = new FingerPrintHelper(this, "com.xiaoan.times.fingerprinttest.fingerprint_authentication_key");
        if (manageer.checkSuopprtFingerPrint() != FingerPrintHelper.SUPPORT) {
            setResultInfo("您手机暂不支持此功能", Color.RED);
            return;
        }
        try {
            setResultInfo("请进行指纹识别", Color.BLACK);
            manageer.startFingerPrint(new MyFingerCallBack());
        } catch (Exception e) {
            e.printStackTrace();
            setResultInfo("指纹识别启动失败", Color.RED);
        }
    }

    class MyFingerCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            setResultInfo(String.valueOf(errString), Color.RED);
            manageer.stopFingerPrint();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            setResultInfo("指纹认证成功，正在登录…", Color.BLACK);
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", user.getResult().getUserInfo().getId() + "");
            map.put("isomerismId", "0");
            map.put("type", 1);
            new LoginActivityPresenter(Fingerprint2Activity.this, Fingerprint2Activity.this).getPersonalCenter(map);
        }

        @Override
        public void onAuthenticationFailed() {
            setResultInfo("指纹信息不一致,请重试", Color.RED);
        }
    }

    private void setResultInfo(String info, int color) {
        tvText.setText(info);
        tvText.setTextColor(color);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode != 107) {
            return;
        }
        // 与密码登录成功后相同：推送别名、连接融云、保存用户信息
        UserBean d = (UserBean) msg.obj;
        UserBean.ResultBean.UserInfoBean info = d.getResult().getUserInfo();
        JPushInterface.setAlias(this, 0, info.getId() + "");
        RongIM.connect(info.getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        MySharedPreferences.setData(UserBean.sharedPreferences, d);
        PreferenceUtils.commit("userId", info.getId() + "");
        PreferenceUtils.commit("idCardNum", info.getIdCardNum() + "");
        PreferenceUtils.commit("phone", info.getPhone() + "");
        PreferenceUtils.commit("userName", info.getNickname() + "");
        PreferenceUtils.commit("img", info.getHeadImage() + "");
        PreferenceUtils.commit("vip", info.getAssociatorType());
        PreferenceUtils.commit("sxfw", info.getBuyonlineStatus() + "");
        PreferenceUtils.commit("bycs", info.getSurplusAppointmentNum());
        ToastShow("登录成功");
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        EventBus.getDefault().post(new GetNewData());
        finish();
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        setResultInfo(msg, Color.RED);
        ToastShow(msg);
    }
}
