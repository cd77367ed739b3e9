package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.GlideUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;

import java.util.HashMap;

/**
 * 人脸认证：每次认证先扣一次认证次数，再做活体检测，通过后提交审核
 */
public class MyFaceActivity extends SwipeBackAppCompatActivity {

    private TextView tvMessage;
    private TextView tvSubmit;
    private MyPresenter myPresenter;
    private boolean certified = false;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyFaceActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_face;
    }

    @Override
    protected void initData() {
        myPresenter = new MyPresenter(this, this);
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
        ((TextView) findViewById(R.id.txtTitle)).setText("人脸认证");
        GlideUtil.setImageRroud(this, (ImageView) findViewById(R.id.img), PreferenceUtils.getValue("img", ""));
        tvMessage = findViewById(R.id.tvMessage);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(v -> {
            if (certified) {
                ToastShow("您已通过人脸认证");
                return;
            }
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            myPresenter.minusFaceApproveNum(map);
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("isomerismId", "0");
        map.put("type", 1);
        myPresenter.getPersonalCenter(map);
    }

    private void startDetect() {
        FaceIdManager faceIdManager = FaceIdManager.getInstance(this);
        // 授权服务地址：字符串资源 faceid_host，系统属性 faceid.host 可覆盖
        faceIdManager.setHost(this, System.getProperty("faceid.host", getString(R.string.faceid_host)));
        faceIdManager.setLanguage(this, "zh");
        faceIdManager.setFaceIdInitListener(new FaceIdInitListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(faceIdManager::startDetect);
            }

            @Override
            public void onFailed(int code, String msg) {
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastShow("人脸认证初始化失败：" + msg);
                });
            }
        });
        faceIdManager.setFaceIdDetectListener(new FaceIdDetectListener() {
            @Override
            public void onSuccess(int code, String msg) {
                runOnUiThread(() -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                    myPresenter.faceApprove(map);
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastShow("人脸认证未通过：" + msg);
                });
            }
        });
        // 用户 id 作为本次认证的唯一标识
        faceIdManager.init(PreferenceUtils.getValue("userId", ""));
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        if (requestCode == 107) {
            UserBean.ResultBean.UserInfoBean info = ((UserBean) msg.obj).getResult().getUserInfo();
            certified = "3".equals(info.getFaceAuthentication());
            tvMessage.setText(certified ? "您已通过人脸认证" : "剩余认证次数：" + info.getFaceApproveCount());
        } else if (requestCode == 204) {
            tvMessage.setText("剩余认证次数：" + ((Bean) msg.obj).getResult());
            startDetect();
        } else if (requestCode == 198) {
            dismissLoading();
            certified = true;
            tvMessage.setText("您已通过人脸认证");
            new Commom2Dialog(mContext, R.style.dialog, "人脸认证成功", (dialog, confirm) -> {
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
