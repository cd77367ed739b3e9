package com.example.admin.blinddatedemo.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView button;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("重新获取验证码");
    }
}
