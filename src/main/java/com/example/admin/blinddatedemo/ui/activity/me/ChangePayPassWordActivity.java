/*
 * Changes the withdrawal password after SMS verification. Tapping the get-code button starts a
 * 60-second countdown and texts the phone number stored in the cached user profile, and the
 * server's reply fills code. Submit checks the form locally, then sends the MD5 hashes of the code
 * field and the new password. Replies are told apart in onHttpSuccess by request code: 181 for the
 * SMS and 184 for the change, and a success closes the screen.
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
import com.example.admin.blinddatedemo.util.TimeCountUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPassWordActivity extends SwipeBackAppCompatActivity {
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
    private MyOtherPresenter myOtherPresenter;
    @BindView(R.id.etNewCode)
    ClearEditText etNewCode;
    @BindView(R.id.etNewCode2)
    ClearEditText etNewCode2;
    /**
     * Cached user profile loaded in initData; its phone number is the SMS target.
     */
    private UserBean userBean;
    // The server's answer to sendSms, set once a code was texted; the server checks the code typed in.
    private String code = "";
    private TimeCountUtil timeCount;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_change_my_pay_password;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // The countdown runs 60000 ms in 1000 ms ticks on tvGetCode, which gives 60 steps before
        // the button resets.
        timeCount = new TimeCountUtil(60000, 1000, tvGetCode);
        try {
            // If loading fails, the exception is only printed and userBean stays null.
            userBean = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        txtTitle.setText("提现密码修改");

        tvSubmit.setOnClickListener(view -> {
            // The three fields are checked first, so every later check can read them without an
            // empty case.
            if (TextUtils.isEmpty(etOldCode.getText())
                    || TextUtils.isEmpty(etNewCode.getText())
                    || TextUtils.isEmpty(etNewCode2.getText())) {
                ToastShow("请填完整信息");
                return;
            }
            // Only a minimum length is enforced: a 5-character password is rejected, and 8
            // characters are accepted.
            if (etNewCode.getText().toString().length() < 6) {
                ToastShow("请输入6位密码");
                return;
            }
            // code is non-empty only after reply 181, so this blocks submitting before an SMS was
            // requested; the typed code is not compared with it here.
            if (code.equals("") || etOldCode.getText().toString().isEmpty()) {
                ToastShow("验证码错误");
                return;
            }
            if (!etNewCode.getText().toString().equals(etNewCode2.getText().toString())) {
                ToastShow("两次密码不正确");
                return;
            }


            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            // The text of the code field is sent hashed as payPassWord, and the new password is
            // hashed too; neither is sent as plain text.
            map.put("payPassWord", StringUtil.MD5(etOldCode.getText().toString()));
            map.put("newPassword", StringUtil.MD5(etNewCode.getText().toString()));
            myOtherPresenter.payPassWord(map);
        });
        tvGetCode.setOnClickListener(view -> {
            // The countdown starts before the request is sent and runs whatever the server
            // replies.
            timeCount.start();
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("tel", userBean.getResult().getUserInfo().getPhone());
            myOtherPresenter.sendSms(map1);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ChangePayPassWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public void onHttpSuccess(int what, Message obj) {
        super.onHttpSuccess(what, obj);

        // Success hides loading and closes the screen; any failure arrives in onHttpError instead.
        if (what == 184) {
            Bean bean = (Bean) obj.obj;
            ToastShow("修改成功");
            dismissLoading();
            finish();

        } else if (what == 181) {
            dismissLoading();
            Bean bean = (Bean) obj.obj;
            // The result's toString() is stored as the code, which makes code non-empty for the
            // submit check.
            code = bean.getResult().toString();
            ToastShow("验证码获取成功");
        }

    }
}
