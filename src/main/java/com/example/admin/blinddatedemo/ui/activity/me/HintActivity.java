/*
 * Shows a withdrawal screen with an amount and an account passed in through startAction, and sends
 * a withdrawal request once the user types a password into a PayDialog. The submit button opens
 * the dialog, and its Payfinish callback hashes the password, keeps the hash, and passes user id,
 * amount, hash and account to MyOtherPresenter.rebate. Replies arrive in onHttpSuccess or
 * onHttpError, which close the loading indicator and then either cancel the dialog and show a
 * confirmation that finishes the screen, or show the error message in the dialog. onSucc sends the
 * same request again with the stored hash.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PayDialog.PayDialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.StringUtil;

import java.util.HashMap;

/**
 * 提现界面
 */

public class HintActivity extends SwipeBackAppCompatActivity implements PayDialog.PayInterface {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvZFB)
    TextView tvZFB;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.etNumber)
    EditText etNumber;
    private PayDialog payDialog;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Starts empty and is replaced in initData by the intent extra; it holds the amount text later
     * shown in etNumber.
     */
    private String money = "";
    private String apyNumber = "";
    /**
     * MD5 hash of the last entered password, set in Payfinish and reused by onSucc.
     */
    private String password = "";

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // The keys must match the ones written by startAction.
        money = getIntent().getStringExtra("money");
        apyNumber = getIntent().getStringExtra("apyNumber");
    }

    @Override
    protected void initView(Bundle state) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);

            }
        }

        // Stops the amount field from taking focus on touch, so the amount shown is the one from
        // the intent rather than typed in.
        etNumber.setFocusableInTouchMode(false);
        txtTitle.setText("提现");
        txtSetting.setText("记录");
        txtSetting.setOnClickListener(v -> {
            WithdrawalRecordActivity.startAction(HintActivity.this);
        });
        etNumber.setText(money);
        tvZFB.setText("提现支付宝账号：" + apyNumber);
        tvSubmit.setOnClickListener(v -> {
            // The check compares text exactly, so only the string "0" is stopped here; a value
            // such as "0.00" goes on to the password dialog.
            if(money.equals("0")){
                ToastShow("提现金额不能为零");
                return;
            }
            // Each tap creates a new dialog and stores it in the field, so later callbacks act on
            // the most recent one.
            payDialog = new PayDialog(this, "输入提现密码", this);
            payDialog.show();
        });
    }

    public static void startAction(Context context, String money, String apyNumber) {
        Intent intent = new Intent(context, HintActivity.class).putExtra("money", money).putExtra("apyNumber", apyNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_hint;
    }

    @Override
    public void onHttpError(int id, String message) {
        super.onHttpError(id, message);
        dismissLoading();
        // Puts the server's message inside the open password dialog.
        payDialog.setError(message);
    }

    @Override
    public void onHttpSuccess(int id, Message message) {
        super.onHttpSuccess(id, message);
        dismissLoading();
        switch (id) {
            // Only the reply with id 173 is acted on; any other id just closes the loading
            // indicator.
            case 173: {
                Bean bean = (Bean) message.obj;
                payDialog.cancel();
                // Closing the confirmation with either choice finishes the activity, since the
                // confirm flag is not checked.
                new Commom2Dialog(mContext, R.style.dialog, "您的提现申请已受理，正在审核中，请耐心等待！", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        finish();
                    }
                }).setCel("知道了").show();
            }
            break;
        }
    }

    @Override
    public void onForget() {
    }

    @Override
    public void Payfinish(String password) {
        // The request carries only the MD5 hash of the password, and the hash is kept so onSucc
        // can send the same request without asking again.
        String pPassword = StringUtil.MD5(password);
        this.password = pPassword;

        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", PreferenceUtils.getValue("userId", ""));
        // Sends the amount as shown in etNumber, which initView filled from the money extra.
        param.put("price", etNumber.getText().toString());
        param.put("alipayPassWord", pPassword);
        param.put("alipayNum", apyNumber);
        myOtherPresenter.rebate(param);
    }

    @Override
    public void onSucc() {
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", PreferenceUtils.getValue("userId", ""));
        param.put("price", etNumber.getText().toString());
        param.put("alipayPassWord", password);
        param.put("alipayNum", apyNumber);
        myOtherPresenter.rebate(param);
        // The dialog is cancelled right after the request is sent, before any reply comes back.
        payDialog.cancel();
    }
}
