/*
 * Runs a two-tab screen that either logs an existing user in with phone and password or registers
 * a new one with a texted code, sending each request through LoginActivityPresenter and handling
 * the replies in onHttpSuccess and onHttpError. The tab listener swaps the visible form and
 * relabels tvLogin, and the tvLogin click handler branches on that label to choose the register or
 * login path. Registration keeps its request in the map field, and the register reply reuses that
 * same map to log straight in. A login reply saves the account to preferences, connects RongIM and
 * sets the JPush alias, then routes to ID-card, profile or main screens by how complete the
 * profile is.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.blinddatedemo.EvenEnity.GetNewData;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.fingerprint.FingerPrintHelper;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.LoginActivityPresenter;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfActivity;
import com.example.admin.blinddatedemo.ui.activity.me.Fingerprint2Activity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.Ey;
import com.example.admin.blinddatedemo.util.MyActivityManager;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.RegularUtil;
import com.example.admin.blinddatedemo.util.StringUtil;
import com.example.admin.blinddatedemo.util.TimeCountUtil;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.tvNoLogin)
    TextView tvNoLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.edit_rg_phone)
    EditText editRgPhone;
    @BindView(R.id.edit_code)
    ClearEditText editCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.edit_rg_password)
    EditText editRgPassword;
    @BindView(R.id.rg_password_show)
    ImageView rgPasswordShow;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.lyRg)
    LinearLayout lyRg;
    @BindView(R.id.lyLogin)
    LinearLayout lyLogin;
    @BindView(R.id.lyMore)
    LinearLayout lyMore;
    @BindView(R.id.tvFindPassword)
    TextView tvFindPassword;
    @BindView(R.id.tvZW)
    TextView tvZW;
    @BindView(R.id.tvReg)
    TextView tvReg;
    @BindView(R.id.tvFace)
    TextView tvFace;

    /**
     * True while editPassword masks its text; it starts false, so the first tap on ivPasswordShow
     * switches to masked with the close icon.
     */
    private boolean isOneShowed = false;
    /**
     * Same toggle state as isOneShowed, for the register password field and rgPasswordShow.
     */
    private boolean isRgShowed = false;
    private LoginActivityPresenter loginActivityPresenter;
    /**
     * Holds the last register request. It is a field because the register reply in onHttpSuccess
     * passes it unchanged to login, so phone and the MD5 password must still be in it then.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Read from the launch intent's "type" extra, 0 when absent; the second startAction overload
     * sets it.
     */
    private int type = 0;
    /**
     * Account saved by an earlier login, or null when none is stored or reading it throws;
     * compared with a new login's id to reset the face and fingerprint flags.
     */
    private UserBean user;

    private TimeCountUtil timeCount;
    // The server's answer to sendSms, set once a code was texted; the server checks the code typed in.
    private String code = "";
    /**
     * Phone number the last code was requested for; registration is refused unless the trimmed
     * register phone equals it exactly.
     */
    private String rgPhone = "";

    @Override
    protected void initData() {
        // Built with 60000 ms total, 1000 ms steps and the get-code button; started on each
        // accepted code request.
        timeCount = new TimeCountUtil(60000, 1000, tvGetCode);
        loginActivityPresenter = new LoginActivityPresenter(this, this);
        type = getIntent().getIntExtra("type", 0);

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // A failed read is only logged, leaving user null so the account comparison in
            // onHttpSuccess is skipped.
            user = (UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tab texts double as mode keys: onTabSelected compares them to pick which form to
        // show.
        tlMall.addTab(tlMall.newTab().setText("登录"));
        tlMall.addTab(tlMall.newTab().setText("注册"));
        // Sets zwzs before any click can happen, since the fingerprint button's handler reads it.
        initFingerPrint();

        tvLogin.setOnClickListener(v -> {
            // The button label, set by onTabSelected, decides the mode, so the register path runs
            // only while the second tab is selected.
            if (tvLogin.getText().equals("注册")) {
                String phone = editRgPhone.getText().toString().trim();
                // Register checks run in this order, each stopping at the first failure with a
                // toast: agreement box, a code received and typed, the same phone as the code
                // request, phone present and well formed, then a password of at least 6
                // characters.
                if (!checkbox.isChecked()) {
                    ToastUtils.show("请先同意注册协议");
                    return;
                }
                // code stays empty until a send-code reply arrives, so trying to register without
                // requesting a code stops here.
                if (code.equals("") || editCode.getText().toString().isEmpty()) {
                    ToastShow("验证码错误");
                    return;
                }
                // Example: a code is requested for one number and the field is then edited to
                // another; registration stops here even though a code was received.
                if (!rgPhone.equals(phone)) {
                    ToastShow("发送验证码的手机和注册的手机不同");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                } else {
                    boolean isPhone = RegularUtil.isTelephone(phone);
                    if (!isPhone) {
                        ToastUtils.show("手机号码格式不正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editRgPassword.getText().toString())) {
                    ToastUtils.show("密码不能为空");
                    return;
                }
                if (editRgPassword.getText().toString().length() < 6) {
                    ToastUtils.show("密码长度不能少于6位");
                    return;
                }
                map.put("phone", editRgPhone.getText().toString());
                // The password is hashed with MD5 before it is sent; the same hashed value is
                // reused when the register reply triggers login.
                map.put("password", StringUtil.MD5(editRgPassword.getText().toString()));
                map.put("code", editCode.getText().toString());
                loginActivityPresenter.register(map);

            } else {
                String phone = editPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号码不能为空");
                    return;
                } else {
                    boolean isPhone = RegularUtil.isTelephone(phone);
                    if (!isPhone) {
                        ToastUtils.show("手机号码格式不正确");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.show("密码不能为空");
                    return;
                }


                // This local map shadows the field, so a login attempt never overwrites the saved
                // register request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("password", StringUtil.MD5(editPassword.getText().toString()));
                loginActivityPresenter.login(map);

            }
        });
        // Posted to the view's queue so the tab strip is restyled after this setup returns rather
        // than in the middle of it.
        tlMall.post(() -> setIndicator(tlMall, 15, 15));
        ivPasswordShow.setOnClickListener(v -> {
            if (isOneShowed) {
                ivPasswordShow.setImageResource(R.mipmap.open);
                isOneShowed = false;
                editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivPasswordShow.setImageResource(R.mipmap.close);
                isOneShowed = true;
                editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Switching the transformation method moves the caret, so it is put back at the end of
            // the text; the register toggle below does the same.
            editPassword.setSelection(editPassword.getText().length());

        });
        rgPasswordShow.setOnClickListener(v -> {
            if (isRgShowed) {
                rgPasswordShow.setImageResource(R.mipmap.open);
                isRgShowed = false;
                editRgPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                rgPasswordShow.setImageResource(R.mipmap.close);
                isRgShowed = true;
                editRgPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            editRgPassword.setSelection(editRgPassword.getText().length());
        });
        tlMall.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab whose text isn't the login label is treated as register, which also
                // hides lyMore.
                if (tab.getText().equals("登录")) {
                    lyLogin.setVisibility(View.VISIBLE);
                    lyRg.setVisibility(View.GONE);
                    lyMore.setVisibility(View.VISIBLE);
                    tvLogin.setText("登录");
                    tvLogin.setBackground(getResources().getDrawable(R.mipmap.login));
                } else {
                    lyLogin.setVisibility(View.GONE);
                    lyRg.setVisibility(View.VISIBLE);
                    lyMore.setVisibility(View.GONE);
                    tvLogin.setText("注册");
                    tvLogin.setBackground(getResources().getDrawable(R.mipmap.signup));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvNoLogin.setOnClickListener(v -> {
            ActivityCheckSex.startAction(this);
        });
        tvZW.setOnClickListener(v -> {
            // zwzs is only set by initFingerPrint, so this check reflects the hardware support
            // found when the screen was set up.
            if (zwzs.equals("不支持")) {
                ToastShow("您手机暂不支持此功能");
                return;
            }
            Fingerprint2Activity.startAction(this);
        });

        tvFindPassword.setOnClickListener(v -> {
            FindPasswordActivity.startAction(this);
        });
        tvGetCode.setOnClickListener(v -> {

            // The raw, untrimmed text is checked with IsTelled here, while registration later
            // checks the trimmed text with isTelephone.
            if (editRgPhone.getText().toString().equals("")) {
                ToastUtils.show("手机号码不能为空");
            } else if (RegularUtil.IsTelled(editRgPhone.getText().toString())) {
                // The timer starts before any reply, so it runs even when sending the code fails.
                timeCount.start();
                HashMap<String, Object> map = new HashMap<>();
                map.put("tel", editRgPhone.getText().toString());
                // Recorded at request time so registration can reject a different number typed
                // afterwards.
                rgPhone = editRgPhone.getText().toString();
                loginActivityPresenter.sendSms(map);
            } else {
                ToastUtils.show("手机号码格式不正确");
            }

        });
        tvReg.setOnClickListener(v -> {
            WebActivity.startAction(this, "#/pages/UserAgreement/UserAgreement?code=1001", "");
        });
        tvFace.setOnClickListener(v -> {
            ToastShow("您手机暂不支持此功能");
        });


        // Each biometric entry is shown only when its stored flag is "1"; the default "0" hides it
        // when nothing was stored.
        if (PreferenceUtils.getValue(Ey.dataType.人脸.toString(), "0").equals("1")) {
            tvFace.setVisibility(View.VISIBLE);
        } else {
            tvFace.setVisibility(View.GONE);
        }

        if (PreferenceUtils.getValue(Ey.dataType.指纹.toString(), "0").equals("1")) {
            tvZW.setVisibility(View.VISIBLE);
        } else {
            tvZW.setVisibility(View.GONE);
        }


    }

    /**
     * 设置tableLayout的下标长度
     *
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private slidingTabIndicator field by reflection; it holds the
            // LinearLayout with one child view per tab.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display density and truncates; at density 3.0, 15
        // dp gives 45 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip, and the margins
            // inset it on both sides, so the indicator under each tab is narrower than the tab
            // slot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Fingerprint helper created by initFingerPrint; its support check decides zwzs.
     */
    private FingerPrintHelper manageer;
    /**
     * Empty while fingerprint support was found, set to the unsupported marker otherwise; the tvZW
     * handler compares against that marker.
     */
    private String zwzs = "";

    /**
     * 判断硬件是否支持
     */
    private void initFingerPrint() {
        manageer = new FingerPrintHelper(this, "com.xiaoan.times.fingerprinttest.fingerprint_authentication_key");

        // 4 表示支持指纹
        if (manageer.checkSuopprtFingerPrint() != 4) {
            zwzs = "不支持";
            return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through LoginActivity_ViewBinding once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpError(int requestNum, String errortStr) {
        super.onHttpError(requestNum, errortStr);
        dismissLoading();
        // Any error text containing "异常" other than the network one is treated as a banned
        // account: "网络异常" only toasts, while a text such as "账号异常" also opens the appeal dialog.
        if (errortStr.contains("异常") && !errortStr.contains("网络异常")) {
            new CommomDialog(LoginActivity.this, R.style.dialog, "抱歉，您有违规操作，已被封号处理，如果误封，请进行申诉！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Confirm opens the appeal screen; the other choice clears the stored userId,
                    // calls MyActivityManager.removeAllActivities, logs out of RongIM, reopens
                    // login and deletes the JPush alias.
                    if (confirm) {
                        AppealPhoneActivity.startAction(LoginActivity.this);
                        dialog.dismiss();
                    } else {
                        PreferenceUtils.commit("userId", null);
                        MyActivityManager.removeAllActivities();
                        RongIM.getInstance().logout();
                        LoginActivity.startAction(LoginActivity.this);
                        JPushInterface.deleteAlias(LoginActivity.this, 0);
                    }
                }
            }).setTextTwo("退出", "申诉").show();
        }
        // The error text is toasted in every case, whether or not the dialog opened.
        ToastShow(errortStr);
    }

    @Override
    public void onHttpSuccess(int requestNum, Message msg) {
        super.onHttpSuccess(requestNum, msg);
        //注册成功后登陆
        if (requestNum == 100) {
            dismissLoading();
            // Logs in with the map filled by the register path, so the new account is signed in
            // without retyping anything.
            loginActivityPresenter.login(map);

        } else if (requestNum == 105) {
            //登录成功，设置jp别名
            UserBean d = (UserBean) msg.obj;
            // The alias is the numeric user id as a string, sent with sequence 0.
            JPushInterface.setAlias(this, 0, d.getResult().getUserInfo().getId() + "");
            connect(d.getResult().getUserInfo().getRyToken());

            if (user != null && user.getResult() != null) {
                // When the account logging in differs from the stored one, the face and
                // fingerprint flags are reset so the earlier account's settings don't carry over.
                if (user.getResult().getUserInfo().getId() != d.getResult().getUserInfo().getId()) {
                    PreferenceUtils.commit(Ey.dataType.人脸.toString(), null);
                    PreferenceUtils.commit(Ey.dataType.指纹.toString(), null);
                }
            }
            // Stores the whole reply first, then copies selected fields into preferences under
            // fixed keys; user still holds the previous account after this.
            MySharedPreferences.setData(UserBean.sharedPreferences, d);
            PreferenceUtils.commit("userId", d.getResult().getUserInfo().getId() + "");
            PreferenceUtils.commit("idCardNum", d.getResult().getUserInfo().getIdCardNum() + "");

            PreferenceUtils.commit("phone", d.getResult().getUserInfo().getPhone() + "");
            PreferenceUtils.commit("userName", d.getResult().getUserInfo().getNickname() + "");

            PreferenceUtils.commit("img", d.getResult().getUserInfo().getHeadImage() + "");
            PreferenceUtils.commit("vip", d.getResult().getUserInfo().getAssociatorType());
            PreferenceUtils.commit("sxfw", d.getResult().getUserInfo().getBuyonlineStatus() + "");
            PreferenceUtils.commit("bycs", d.getResult().getUserInfo().getSurplusAppointmentNum());
            // Tab position 1 means this login followed a registration, so it goes to ID-card setup
            // with mode 0 instead of the profile checks.
            if (tlMall.getSelectedTabPosition() == 1) {
                dismissLoading();
                Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
                IdCardActivity.startAction(this, 0);
                finish();
            } else {
                dismissLoading();
                ToastShow("登录成功");
                MyActivityManager.removeAllActivities();

//判断基础资料
                if (d != null && d.getResult() != null && d.getResult().getUserInfo() != null) {
                    // Routing order: an idenAuthentication of "1" or "4" goes to ID-card mode 2;
                    // otherwise an empty (but not null) head image, then an empty occupation,
                    // sends the user to fill that in; only a profile passing all three reaches
                    // MainActivity.
                    if (d.getResult().getUserInfo().getIdenAuthentication().equals("1") || d.getResult().getUserInfo().getIdenAuthentication().equals("4")) {
                        IdCardActivity.startAction(this, 2);
                    } else {

                        if (d.getResult().getUserInfo().getHeadImage() != null && d.getResult().getUserInfo().getHeadImage().equals("")) {//用户没有头像
                            RegAddInfActivity.startAction(this);
                        } else if (d.getResult().getUserInfo().getOccupation() != null && d.getResult().getUserInfo().getOccupation().equals("")) {//用户没有职业
                            AddPersonalInfActivity.startAction(this, 0, null);
                        } else {
                            MainActivity.startAction(this);
                            EventBus.getDefault().post(new GetNewData());
                        }

                    }


                }
                finish();
                
            }
        } else if (requestNum == 181) {
            dismissLoading();
            // Stores the reply's result as text; the register check only needs it to be non-empty.
            code = ((Bean) msg.obj).getResult().toString();
            ToastShow("验证码获取成功");
        }


    }


    /**
     * Connects to RongIM with the token from the login reply; every callback only logs or toasts,
     * so a failed connection is not retried here.
     */
    private void connect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            /**
             * Token 错误
             */
            @Override
            public void onTokenIncorrect() {
                ToastUtils.show("Token 错误");
            }

            /**
             * 连接融云成功
             * @param userid 当前用户 id
             */
            @Override
            public void onSuccess(String userid) {
                Log.d("LoginActivity", "--onSuccess" + userid + "///" + token);
            }

            /**
             * 连接融云失败
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                ToastUtils.show("连接融云失败" + errorCode.getMessage());
            }
        });
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes type as an extra, which initData reads back with 0 as its default.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


}
