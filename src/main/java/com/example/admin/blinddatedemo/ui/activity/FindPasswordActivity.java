/*
 * Password-reset screen. Tapping the get-code button checks the phone number, starts a 60-second
 * countdown, remembers which number it was for and asks the presenter to send an SMS. A 181
 * success callback stores the server's answer in code, which unlocks submit. Submit checks, in
 * order, that a code was received and typed, that the phone matches the one the code was requested
 * for, the phone format and the password length. It then sends the phone, the MD5 of the password
 * and the typed code through forgetPwd; a 102 success shows the server message and closes the
 * screen. The other buttons open the two appeal screens or dial the number shown in tvPhone once
 * CALL_PHONE is granted.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.util.MPermissionUtils;
import com.example.admin.blinddatedemo.util.RegularUtil;
import com.example.admin.blinddatedemo.util.StringUtil;
import com.example.admin.blinddatedemo.util.TimeCountUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.HashMap;

public class FindPasswordActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etOldCode)
    ClearEditText etPhone;
    @BindView(R.id.etCode)
    ClearEditText etCode;
    @BindView(R.id.tvGetOldCode)
    TextView tvGetOldCode;
    @BindView(R.id.etPassword)
    ClearEditText etPassword;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvSC)
    TextView tvSC;
    @BindView(R.id.tvZH)
    TextView tvZH;
    @BindView(R.id.tvPhone)
    TextView tvPhone;



    /**
     * Results of both requests come back through onHttpSuccess and onHttpError below, told apart
     * by request code.
     */
    private LoginActivityPresenter loginActivityPresenter;
    private TimeCountUtil timeCount;

    /**
     * Phone number the last code was requested for, taken as typed, untrimmed, when the get-code
     * button is pressed. If a code is requested for one number and the field is then edited,
     * submit is refused.
     */
    private String rgPhone = "";
    // The server's answer to sendSms, set once a code was texted; the server checks the code typed in.
    private String code ="";

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_find_password;
    }



    @Override
    protected void initData() {
        loginActivityPresenter = new LoginActivityPresenter(this, this);

        //验证
        timeCount = new TimeCountUtil(60000, 1000, tvGetOldCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
        txtTitle.setText("找回密码");
        tvSubmit.setOnClickListener(v -> {
            // Checked before any other field, so nothing else is validated until a code request
            // has succeeded and a code has been typed.
            if (code.equals("") || etCode.getText().toString().isEmpty()){
                ToastShow("验证码错误");
                return;
            }
            // The code must have been requested for the phone number now entered
            if (!rgPhone.equals(etPhone.getText().toString())){
                ToastShow("验证码错误");
                return;
            }
            String phone = etPhone.getText().toString().trim();

            // Validation runs on the trimmed copy, while the request map below reads the field
            // again.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号码不能为空");
                return;
            }
            else if (!RegularUtil.isTelephone(phone)) {
                ToastUtils.show("手机号码格式不正确");
                return;
            }

            // A 5-character password is rejected and a 6-character one is accepted.
            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                ToastUtils.show("密码不能为空");
                return;
            } else if (etPassword.getText().toString().length() < 6) {
                ToastUtils.show("密码长度不能少于6位");
                return;
            }


            // The loading view is hidden again in onHttpSuccess or onHttpError.
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", etPhone.getText().toString());
            // Only the MD5 digest of the password is sent; the code goes as typed.
            map.put("password", StringUtil.MD5(etPassword.getText().toString()));
            map.put("code", etCode.getText().toString());
            loginActivityPresenter.forgetPwd(map);
        });
        tvGetOldCode.setOnClickListener(v -> {
            // Only an exactly empty field gives the empty-number message; a field of spaces goes
            // on to the format check and fails there.
            if (etPhone.getText().toString().equals("")){
                ToastUtils.show("手机号码不能为空");
            }
            else if(RegularUtil.IsTelled(etPhone.getText().toString()))
            {
                // The countdown starts and rgPhone is recorded before the request is sent, so both
                // happen even if the request later fails.
                timeCount.start();
                showLoading();
                HashMap<String,Object> map =new HashMap<>();
                rgPhone = etPhone.getText().toString();
                map.put("tel",etPhone.getText().toString());
                loginActivityPresenter.sendSms(map);

            }
            else {
                ToastUtils.show("手机号码格式不正确");
            }

        });
        tvSC.setOnClickListener(v -> {
            AppealPassWordActivity.startAction(this);
        });

        tvZH.setOnClickListener(v -> {
            AppealPhoneActivity.startAction(this);
        });


        tvPhone.setOnClickListener(v->{
            // Request code 4 identifies this permission request. When permission is granted, the
            // number shown in tvPhone is dialled; when it is denied, the helper's tips dialog is
            // shown.
            MPermissionUtils.requestPermissionsResult(this, 4, new String[]{Manifest.permission.CALL_PHONE}
                    , new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            call(tvPhone.getText().toString());
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(FindPasswordActivity.this);
                        }
                    });

        });

    }


    /**
     * Builds a tel: URI from the given text. It checks the permission again and returns silently
     * without it, so ACTION_CALL is only started once CALL_PHONE is held.
     */
    private void call(String phone){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +phone));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        startActivity(intent);
    }

    /**
     * Handles any failed request: hides the loading view and shows the server's error text.
     */
    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        super.onHttpError(requestCode, errorMsg);
        dismissLoading();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message m) {
        super.onHttpSuccess(requestCode, m);
        dismissLoading();
        // 102 shows the response message and closes the screen. 181 stores Bean.getResult() as
        // text in code, which the submit check requires to be non-empty.
        if (requestCode == 102) {
            ToastUtils.show(((Bean) m.obj).getMessage());
            finish();
        }
        else if(requestCode == 181){

            dismissLoading();
            code = ((Bean)m.obj).getResult().toString();
            ToastShow("验证码获取成功");
        }
    }

}
