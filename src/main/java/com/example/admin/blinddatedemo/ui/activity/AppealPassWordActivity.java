package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 密码申诉：与手机号申诉同一表单，不填新手机号
 */
public class AppealPassWordActivity extends AppealPhoneActivity {

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, AppealPassWordActivity.class));
    }

    @Override
    protected String appealType() {
        return "2";
    }
}
