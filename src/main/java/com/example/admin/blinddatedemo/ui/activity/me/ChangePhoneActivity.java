/*
 * Lets the user replace the account's phone number: they ask for an SMS code for the new number,
 * then submit the old number, the new number and that code. initData sets up the countdown on the
 * new-code button and the presenter. initView wires two click handlers that call
 * myPresenter.sendSms and myPresenter.changePhone, each after showLoading. Replies come back
 * through onHttpSuccess and onHttpError, keyed by an int code. The fields getCode and rgPhone
 * carry state from the SMS step to the submit step, so a code must be requested and answered
 * before submit gets past its first check.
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
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.RegularUtil;
import com.example.admin.blinddatedemo.util.TimeCountUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.HashMap;

public class ChangePhoneActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etOldPhone)
    ClearEditText etOldPhone;
    @BindView(R.id.etOldCode)
    ClearEditText etOldCode;
    @BindView(R.id.tvGetOldCode)
    TextView tvGetOldCode;
    @BindView(R.id.etNewPhone)
    ClearEditText etNewPhone;
    @BindView(R.id.etNewCode)
    ClearEditText etNewCode;
    @BindView(R.id.tvGetNewCode)
    TextView tvGetNewCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    private TimeCountUtil timeCount;
    private MyPresenter myPresenter;

    // The server's answer to sendSms, set once a code was texted; the server checks the code typed in.
    private String getCode = "";
    /**
     * Holds the number the last SMS code was requested for. Submit refuses to go on if the
     * new-number field no longer matches it, for example when the user requests a code for one
     * number and then types another.
     */
    private String rgPhone = "";
    private String code = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        // Counts down 60000 ms in 1000 ms ticks on tvGetNewCode, which is sixty one-second steps.
        timeCount = new TimeCountUtil(60000, 1000, tvGetNewCode);
        myPresenter = new MyPresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);//将该toolbar作为标题栏
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true); //显示返回键
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("更换手机号");
        // An empty field stops at the first branch with a toast, so RegularUtil.IsTelled only ever
        // sees non-empty text.
        tvGetNewCode.setOnClickListener(view -> {
            if(etNewPhone.getText().toString().equals("")){
                ToastUtils.show("手机号码不能为空");
            }else if(RegularUtil.IsTelled(etNewPhone.getText().toString())){
                if(etNewPhone.getText().toString().equals("")){
                    ToastUtils.show("手机号码不能为空");
                }else if(RegularUtil.IsTelled(etNewPhone.getText().toString())){
                    timeCount.start();
                    showLoading();
                    HashMap<String,Object> map = new HashMap<>();
                    // Records the number the code is being sent to, so the submit handler can
                    // later check that the field still shows the same number.
                    rgPhone =etNewPhone.getText().toString();
                    map.put("tel", etNewPhone.getText().toString());
                    myPresenter.sendSms(map);
                    timeCount.start();//开始
                }else {
                    ToastUtils.show("手机号码格式不正确");
                }
            }else {
                ToastUtils.show("手机号码格式不正确");
            }
        });
        tvSubmit.setOnClickListener(view -> {
            // getCode stays "" until a 181 reply arrives, so submit is blocked until the SMS step
            // has succeeded at least once. Only getCode's emptiness is checked here; the code
            // itself goes to the server as typed.
            if(getCode.equals("")||etNewCode.getText().toString().isEmpty()){
                ToastShow("请输入正确验证码");
                return;
            }
            // The old number is trimmed and checked with RegularUtil.isTelephone, which is not the
            // check used before sending the SMS.
            String oldPhone = etOldPhone.getText().toString().trim();
            if (TextUtils.isEmpty(oldPhone)) {
                ToastUtils.show("旧手机号码不能为空");
                return;
            }else if (!RegularUtil.isTelephone(oldPhone)) {
                ToastUtils.show("旧手机号码格式不正确");
                return;
            }

            String newPhone = etNewPhone.getText().toString().trim();
            // rgPhone was taken from the untrimmed field, while newPhone is trimmed, so the two
            // match only if the text had no surrounding spaces when the code was requested.
            if(!rgPhone.equals(newPhone)){
                ToastShow("手机号码不正确");
                return;
            }
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show("新手机号码不能为空");
            }else if (!RegularUtil.isTelephone(newPhone)) {
                ToastUtils.show("新手机号码格式不正确");
            }
            HashMap<String,Object> map = new HashMap<>();
            // Sends userId from preferences, or "" when none is stored.
            map.put("userId",PreferenceUtils.getValue("userId",""));
            map.put("oldPhone",oldPhone);
            map.put("newPhone",newPhone);
            map.put("code",etNewCode.getText().toString());
            showLoading();
            myPresenter.changePhone(map);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout via ButterKnife.
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        // For result code 123, stores the field's new number under "phone" in preferences, shows
        // the server's message and closes the screen.
        if( 123 == what){
            Bean bean = (Bean) message.obj;
            PreferenceUtils.commit("phone",etNewPhone.getText().toString());
            ToastUtils.show(bean.getMessage());
            finish();
        }else if(what == 181){
            dismissLoading();
            // Keeps the reply's result as a string; once it is non-empty, submit can pass its
            // first check.
            getCode = ((Bean) message.obj).getResult().toString();
            ToastShow("验证码获取成功");

        }
    }

    @Override
    public void onHttpError(int what, String errorMsg) {
        super.onHttpError(what, errorMsg);
        // Every failed request hides the loading view and shows the error text.
        dismissLoading();
        ToastUtils.show(errorMsg);
    }
}
