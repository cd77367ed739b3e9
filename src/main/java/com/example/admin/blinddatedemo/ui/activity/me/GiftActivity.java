/*
 * Shows the gift rebate balance with its detail list, and controls access to withdrawal. Every
 * request goes through myOtherPresenter.giftRebate using the shared map. That map holds userId and
 * statusCode, plus beginTime and endTime once both dates are picked. onResume, pull-to-refresh and
 * the date pickers all set refresh before they request. The reply arrives in onHttpSuccess under
 * code 172, is kept in giftBean, and fills tvMoney and the adapter. The withdraw button reads
 * giftBean and the stored vip value to decide which dialog or screen comes next.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.HintHistoryGiftAdapter;
import com.example.admin.blinddatedemo.model.bean.GiftBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GiftActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.tvGetMoney)
    TextView tvGetMoney;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.lyM)
    LinearLayout lyM;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Row adapter for the rebate details; the list is replaced on a refresh reply and appended to
     * otherwise.
     */
    private HintHistoryGiftAdapter hintHistoryAdapter;

    private List<Object> mList = new ArrayList<>();

    private MyOtherPresenter myOtherPresenter;

    /**
     * Reused for every request, so a key stays once it is put. After a date range is chosen, later
     * resumes and pull-to-refresh still send the same beginTime and endTime.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Epoch milliseconds held as strings. An empty string means that end of the range has not been
     * picked.
     */
    private String startTime = "", endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void initData() {
        // Every rebate request in this screen goes through this presenter.
        myOtherPresenter = new MyOtherPresenter(this, this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before each request so the reply replaces the list instead of appending to it.
        refresh = true;
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        // statusCode is always 1 for every request in this screen.
        map.put("statusCode", 1);
        myOtherPresenter.giftRebate(map);
    }

    public static void startAction(Context activity) {
        Intent intent = new Intent(activity, GiftActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_withdrawal_record;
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
        txtSetting.setText("提现记录");

        txtSetting.setOnClickListener(v -> {
            WithdrawalRecordActivity.startAction(this);
        });

        // Hides the rows this screen does not use and shows the withdraw button.
        lyM.setVisibility(View.GONE);
        tvGetMoney.setVisibility(View.VISIBLE);
        ly.setVisibility(View.GONE);

        txtTitle.setText("礼物返利");

        tvLeft.setText("可提现总余额");

        // The setType flags make the picker offer year, month and day only.
        tvStartTime.setOnClickListener(v -> {
            // 时间选择器
            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Stores the picked date's getTime value as text. A request fires only if
                    // endTime is already non-empty. For example, picking the start and then the
                    // end sends one request, and that request comes from the end picker.
                    startTime = date.getTime() + "";
                    tvStartTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!endTime.equals("")) {
                        refresh = true;
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.giftRebate(map);
                    }
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            timePickerView.setDate(Calendar.getInstance());//注：如果不设置当前时间，则选择器初始化时将默认为当前系统时间
            timePickerView.show();
        });

        tvEndTime.setOnClickListener(v -> {


            TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Mirrors the start picker: the range is sent only once startTime has also
                    // been picked.
                    endTime = date.getTime() + "";
                    tvEndTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!startTime.equals("")) {
                        refresh = true;
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.giftRebate(map);
                    }
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            timePickerView.setDate(Calendar.getInstance());//注：如果不设置当前时间，则选择器初始化时将默认为当前系统时间
            timePickerView.show();
        });

        // Rows are laid out in one vertical list, backed by the gift detail adapter created below.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        hintHistoryAdapter = new HintHistoryGiftAdapter(R.layout.item_withdrawal_record);
        recyclerView.setAdapter(hintHistoryAdapter);
        // Repeats the onResume request. The spinner is stopped in both the success and the error
        // handler.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("statusCode", 1);
            myOtherPresenter.giftRebate(map);
        });


        tvGetMoney.setOnClickListener(v -> {
            // This check runs first, so these members see the upgrade dialog even before any
            // rebate data has arrived. Confirming opens the payment page route with the stored
            // user id appended.
            if (PreferenceUtils.getValue("vip", "").equals("1") || PreferenceUtils.getValue("vip", "").equals("2")) {
                // 非终身会员不能提现
                new CommomDialog(mContext, R.style.dialog, "成为终身会员才可提现，您暂时不是终身会员，快去开通，即可提现！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            WebActivity.startAction(GiftActivity.this,"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""),"");
                            dialog.dismiss();
                        }
                    }
                }).setTextTwo(" 算了吧", "成为终身会员").show();
                return;
            }

            // 返利数据尚未加载完成
            if (giftBean == null) {
                // Until the first 172 reply arrives, a tap does nothing.
                return;
            }

            // An alipayNum of "1" sends the user to MyZFBActivity to bind an account before any
            // other step.
            if(giftBean.getResult().getAlipayNum().equals("1")){
                new CommomDialog(mContext, R.style.dialog, "需要先绑定支付宝账号", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            MyZFBActivity.startAction(GiftActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTextTwo("下次", "绑定").show();
                return;
            }

            // Checked only after the account check, so a user who lacks both sees the binding
            // dialog first.
            if(giftBean.getResult().getPayPassword() == 1){
                new CommomDialog(mContext, R.style.dialog, "您尚未设置提现密码，请在“个人中心-设置”中进行设置提现密码，才可进行提现", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            PayPassWordActivity.startAction(GiftActivity.this);
                            dialog.dismiss();
                        }
                    }
                }).setTextTwo("算了吧", "去设置").show();
                return;
            }
            // All checks have passed, so the balance and the alipayNum value are handed to
            // HintActivity as strings.
            HintActivity.startAction(this, "" + giftBean.getResult().getGiftPrice(),giftBean.getResult().getAlipayNum());
        });


        // Opens the help page through WebActivity, using a route with a fixed code query.
        imgHelp.setOnClickListener(v -> {
            WebActivity.startAction(this, "#/pages/UserAgreement/UserAgreement?code=1009","");
        });

    }

    /**
     * Latest rebate reply. It stays null until the first successful 172 response and is read by
     * the withdraw button.
     */
    GiftBean giftBean;

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // 172：礼物返利接口
        if (what == 172) {
            dismissLoading();
            // Overwrites any earlier reply, so the withdraw checks always use the newest data.
            giftBean = (GiftBean) msg.obj;
            // 展示所有的 提现记录
            tvMoney.setText("¥ " + giftBean.getResult().getGiftPrice());
            if (refresh) {
                // Refresh path: replace the whole list, then clear the flag so that an unflagged
                // later reply appends instead.
                hintHistoryAdapter.replaceData(giftBean.getResult().getGiftDetail());
                hintHistoryAdapter.notifyDataSetChanged();
                hintHistoryAdapter.loadMoreComplete();
                refresh = false;
            } else {
                hintHistoryAdapter.addData(giftBean.getResult().getGiftDetail());
                hintHistoryAdapter.notifyDataSetChanged();
                hintHistoryAdapter.loadMoreComplete();
                // On the append path, an empty page marks the list as fully loaded.
                if (giftBean.getResult().getGiftDetail().size() == 0) {
                    hintHistoryAdapter.loadMoreEnd();
                }
            }
            // The blank placeholder shows only when the adapter holds no rows after the update.
            if (hintHistoryAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            // Guarded because the bound view field may be null.
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }

    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Runs for every request code, not only 172. The loading and refresh indicators are always
        // cleared, and the error text goes to ToastShow.
        dismissLoading();
        ToastShow(error);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

}
