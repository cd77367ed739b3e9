/*
 * Shows a fingerprint check screen. initView sets up the toolbar, then initFingerPrint builds a
 * FingerPrintHelper and asks it for a support code. Only a code of 4 leads to scanning with a
 * MyFingerCallBack. The callback reports each outcome on tvText through setResultInfo, and only a
 * successful match turns tvNext black and clickable; tvNext then opens ChangePhoneActivity. The
 * helper is kept in manageer so that the error callback can stop it.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.fingerprint.FingerPrintHelper;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;

public class FingerprintActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Created only when the support check returns 4, and null otherwise.
     */
    private MyFingerCallBack callBack;
    /**
     * Shared by initFingerPrint, which starts scanning with it, and onAuthenticationError, which
     * stops it.
     */
    private FingerPrintHelper manageer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; those fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (callBack != null && manageer != null) {
            try {
                manageer.stopFingerPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    /**
     * Launches with a bare intent, because this screen reads no extras.
     */
    public static void startAction(Context activity) {
        Intent intent = new Intent(activity, FingerprintActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_fingerprint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true); //设置返回键可用
                actionBar.setDisplayShowTitleEnabled(false); //去掉抬头
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }

        txtTitle.setText("指纹识别");


        initFingerPrint();


        tvNext.setOnClickListener(observer -> {
            ChangePhoneActivity.startAction(this);
        });
        tvNext.setClickable(false);

    }

    /**
     * 初始化并开启指纹识别
     */
    private void initFingerPrint() {
        String keyName = "com.xiaoan.times.fingerprinttest.fingerprint_authentication_key";
        manageer = new FingerPrintHelper(this, keyName);
        // Any code other than 4 is shown to the user in tvText and in a toast, and no callback is
        // created or started.
        int reulst = manageer.checkSuopprtFingerPrint();
        //判断手机是否支持指纹功能
        if (reulst != 4) {
            tvText.setText("不支持 code =" + manageer.checkSuopprtFingerPrint());
            Toast.makeText(FingerprintActivity.this, "不支持 code =" + manageer.checkSuopprtFingerPrint(), Toast.LENGTH_SHORT).show();
        } else {
            callBack = new MyFingerCallBack();
            // An exception from starting is printed and reported on tvText in place of the prompt.
            try {
                setResultInfo("请进行指纹识别", Color.BLACK);
                manageer.startFingerPrint(callBack);
            } catch (Exception e) {
                e.printStackTrace();
                setResultInfo("指纹识别启动失败", Color.RED);
            }
        }
    }


    /**
     * 指纹识别 回调
     */
    class MyFingerCallBack extends FingerprintManagerCompat.AuthenticationCallback {
        // 当出现错误的时候回调此函数，比如多次尝试都失败了的时候，errString是错误信息
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // Logs the error, then stops the helper. initFingerPrint is called only from initView,
            // so the screen must be recreated before another scan can start.
            setResultInfo("发生了不可预知的错误！", Color.RED);
            Log.e("print", "errMsgId = " + errMsgId + ",  errString = " + errString);
            try {
                manageer.stopFingerPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 指纹正确匹配回调
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            // Writes tvText directly, so the text keeps whatever colour the last setResultInfo
            // call left.
            tvText.setText("指纹认证成功！！");
            tvNext.setBackgroundColor(getResources().getColor(R.color.black));
            tvNext.setClickable(true);
            try {
                manageer.stopFingerPrint();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 指纹不正确匹配回调
        @Override
        public void onAuthenticationFailed() {
            // Scanning is not stopped here, so the user can touch the sensor again to retry.
            setResultInfo("指纹信息不一致,请重试", Color.RED);
        }

        // 比如此时因为手指触摸面积太小导致传感器读取到的指纹无法匹配时回调此函数，helpString是对错误的文字描述：“图像太干”
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help codes are matched by their offset from FINGERPRINT_ACQUIRED_GOOD. The GOOD code
            // itself clears the message. A code outside GOOD to GOOD + 5 matches no case, so the
            // current message is left unchanged.
            switch (helpMsgId) {
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD:
                    setResultInfo("", Color.YELLOW);
                    break;
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD + 1:
                    setResultInfo("只检测到一个局部指纹图像", Color.YELLOW);
                    break;
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD + 2:
                    setResultInfo("皮肤太干", Color.YELLOW);
                    break;
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD + 3:
                    setResultInfo("指纹图像太嘈杂由于在传感器上可疑或检测到的污垢", Color.YELLOW);
                    break;
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD + 4:
                    setResultInfo("指纹图像是不可读的", Color.YELLOW);
                    break;
                case FingerprintManager.FINGERPRINT_ACQUIRED_GOOD + 5:
                    setResultInfo("指纹图像是不完整的，由于快速运动。", Color.YELLOW);
                    break;
            }
        }


    }

    /**
     * 初始化状态信息
     */
    public void setResultInfo(String info, int color) {
        // Text and colour are always set together, so a new message never inherits the previous
        // colour.
        tvText.setText(info);
        tvText.setTextColor(color);
    }
}
