/*
 * Lets the user bind an Alipay account. initData creates the presenter and loads the cached
 * UserBean from MySharedPreferences. initView pre-fills the account field and shows a masked ID
 * card number. On submit it sends userId, the unmasked ID number and the typed account through
 * bindAlipay. A 0xAA success reply closes the screen, and an error shows the server message.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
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
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import java.util.HashMap;

public class MyZFBActivity extends SwipeBackAppCompatActivity {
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
    EditText etIdNumber;
    /**
     * Stays null if the cached object cannot be read; initView and the submit handler read it
     * without checks, so they need it loaded first.
     */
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
        return R.layout.activity_my_zfb;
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
        txtTitle.setText("我的支付宝");

        // A stored value of "1" is not shown; any other value is placed in the field as the
        // starting account.
        if (!userBean.getResult().getUserInfo().getAlipayNum().equals("1")) {
            etOldCode.setText(userBean.getResult().getUserInfo().getAlipayNum());
        }
        // Tapping does not focus the field, so the masked number is not edited by touch.
        etIdNumber.setFocusableInTouchMode(false);
        String idCardNum = userBean.getResult().getUserInfo().getIdCardNum();
        // Keeps the first 4 and the characters from index 14 on. For example, "ABCDEFGHIJKLMNOPQR"
        // becomes "ABCD******OPQR", while exactly 14 characters gives "ABCD******". Shorter
        // non-empty values keep up to 4 characters, so "12345" becomes "1234******".
        if (idCardNum != null && idCardNum.length() >= 14) {
            etIdNumber.setText(idCardNum.substring(0, 4) + "******" + idCardNum.substring(14, idCardNum.length()));
        } else if (!TextUtils.isEmpty(idCardNum)) {
            etIdNumber.setText(idCardNum.substring(0, Math.min(4, idCardNum.length())) + "******");
        }
        tvSubmit.setOnClickListener(v -> {
            // A null or empty ID number leaves etIdNumber blank, so this check blocks submitting
            // until the profile has one.
            if (TextUtils.isEmpty(etOldCode.getText())||TextUtils.isEmpty(etIdNumber.getText())) {
                ToastShow("请填完整信息");
            }else{
                HashMap map = new HashMap();
                map.put("userId", PreferenceUtils.getValue("userId", ""));
                // The field holds only the masked text, so the full number is taken from the
                // cached user instead.
                map.put("identityCode", userBean.getResult().getUserInfo().getIdCardNum());
                map.put("alipayCode",etOldCode.getText().toString());
                myOtherPresenter.bindAlipay(map);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyZFBActivity.class));
    }

    /**
     * The screen stays open with the entries kept, so the user can submit again.
     */
    @Override
    public void onHttpError(int typeCode,String msg) {
        super.onHttpError(typeCode,msg);
        dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onHttpSuccess(int typeCode, Message message) {
        super.onHttpSuccess(typeCode,message);
        // Only a 0xAA reply counts as a successful binding; it confirms with a toast and returns
        // to the previous screen.
        if (typeCode == 0xAA) {
            Bean bean = (Bean) message.obj;
            ToastShow("绑定成功");
            dismissLoading();
            finish();
        }
    }
}
