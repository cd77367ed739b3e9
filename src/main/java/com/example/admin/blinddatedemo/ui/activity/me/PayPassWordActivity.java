/*
 * Sets the withdrawal password. The submit handler checks that both entries are filled, that the
 * first has at least 6 characters and that the two match. It then MD5-hashes the password with
 * StringUtil.MD5 and sends it through payPassWord together with userId and an empty newPassword. A
 * success reply toasts and closes the screen; an error toasts the server message and keeps the
 * entries.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.StringUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.HashMap;

public class PayPassWordActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etOldCode)
    ClearEditText etOldCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etIdNumber)
    ClearEditText etIdNumber;
    @BindView(R.id.etOldCode2)
    ClearEditText etOldCode2;
    private UserBean userBean;
    private MyOtherPresenter myOtherPresenter;

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        try {
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_pay_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("提现密码设置");
        tvSubmit.setOnClickListener(v -> {
            // Checks run in order: empty password, empty confirmation, length, then match.
            // "12345"/"12345" stops at the length check, "123456"/"123457" at the match check, and
            // "123456"/"123456" is sent.
            if (TextUtils.isEmpty(etOldCode.getText())) {
                ToastShow("请输入密码");
                return;
            } else if (TextUtils.isEmpty(etOldCode2.getText())) {
                ToastShow("请输入确认密码");
                return;
            }
            // This is a minimum only, so an 8-character password also passes.
            if (etOldCode.getText().toString().length() < 6) {
                ToastShow("请输入6位");
            } else if (!etOldCode.getText().toString().equals(etOldCode2.getText().toString())) {
                ToastShow("两次的密码不正确");
            } else {
                // The loading indicator shown here is dismissed by both onHttpSuccess and
                // onHttpError.
                showLoading();
                HashMap map = new HashMap();
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                // Only the MD5 digest of the first entry goes into the request; the typed text
                // itself is not sent.
                map.put("payPassWord", StringUtil.MD5(etOldCode.getText().toString()));//提现密码
                map.put("newPassword", "");
                myOtherPresenter.payPassWord(map);//变更提现密码
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, PayPassWordActivity.class));
    }

    @Override
    public void onHttpError(int typeCode,String msg) {
        super.onHttpError(typeCode,msg);
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onHttpSuccess(int typeCode, Message message) {
        // typeCode is not checked, so any success reply casts message.obj to Bean, confirms and
        // closes the screen.
        super.onHttpSuccess(typeCode,message);
        Bean bean = (Bean) message.obj;
        ToastShow("设置成功");
        dismissLoading();
        finish();
    }
}
