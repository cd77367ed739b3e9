/*
 * Shows a member's earnings screen: the total withdrawable amount, the gift and membership rebate
 * totals, and a detail list for the selected tab. All of it comes from MyOtherPresenter.giftRebate
 * requests, and the results arrive in onHttpSuccess. The shared field map holds the request
 * parameters (userId, statusCode, and optionally beginTime/endTime). Its statusCode also decides
 * later which detail list is drawn, so tab clicks, date picks, pull-to-refresh and onResume all
 * write into it before calling the presenter. Each successful result also rewires the withdraw
 * button, which checks membership, Alipay binding and payment password before opening
 * HintActivity.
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
import android.util.Log;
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
import com.example.admin.blinddatedemo.adapter.HintHistoryHYAdapter;
import com.example.admin.blinddatedemo.model.bean.GiftBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HNGiftActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tvGetMoney)
    TextView tvGetMoney;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    @BindView(R.id.lyM)
    LinearLayout lyM;
    @BindView(R.id.tvGiftMoney)
    TextView tvGiftMoney;
    @BindView(R.id.tvHyMoney)
    TextView tvHyMoney;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    @BindView(R.id.ly2)
    LinearLayout ly2;
    /**
     * Adapter for the gift detail list, drawn only when the map's statusCode reads as 1.
     */
    private HintHistoryGiftAdapter hintHistoryAdapter;
    /**
     * Adapter for the membership rebate detail list, drawn for any other statusCode.
     */
    private HintHistoryHYAdapter historyHYAdapter;
    private List<Object> mList = new ArrayList<>();
    /**
     * Request parameters shared by every reload. onHttpSuccess reads statusCode back from here to
     * pick the list, so it must hold the selected tab's code whenever a response is handled.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private MyOtherPresenter myOtherPresenter;
    /**
     * Start of the date filter as epoch milliseconds in string form. It stays empty until a date
     * is picked, and a filtered request is sent only once both ends are non-empty.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initData() {
        // Every giftRebate request on this screen goes through this one presenter instance.
        myOtherPresenter = new MyOtherPresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The toolbar becomes the action bar only if it is present. It gets a gold back arrow and
        // no built-in title, because txtTitle carries the title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("会员权益中心");
        // The withdraw button is shown, the ly block is hidden, and tvLeft is relabelled as the
        // withdrawable amount.
        tvGetMoney.setVisibility(View.VISIBLE);
        ly.setVisibility(View.GONE);
        tvLeft.setText("可提现金额");
        txtSetting.setText("提现记录");
        txtSetting.setOnClickListener(v -> {
            WithdrawalRecordActivity.startAction(this);
        });

        tvStartTime.setOnClickListener(v -> {
            // The picker offers only year, month and day (the first three setType flags) and opens
            // on the current date.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The request value is the raw millisecond count as a string, while the label
                    // shows the formatted date.
                    startTime = date.getTime() + "";
                    tvStartTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    // A filtered reload is sent only once the end date is also set. Refresh is
                    // raised so onHttpSuccess redraws the list and totals, and the other map
                    // entries such as userId and statusCode stay as last written.
                    if (!endTime.equals("")) {
                        refresh = true;
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.giftRebate(map);
                    }

                }
            })
                    .setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            Calendar calendar = Calendar.getInstance();
            pvTime.setDate(calendar);
            pvTime.show();
        });
        tvEndTime.setOnClickListener(v -> {
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Mirrors the start picker: picking only one end of the range changes the
                    // label but sends no request.
                    endTime = date.getTime() + "";
                    tvEndTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!startTime.equals("")) {
                        refresh = true;
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.giftRebate(map);
                    }
                }
            })
                    .setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            Calendar calendar = Calendar.getInstance();
            pvTime.setDate(calendar);
            pvTime.show();
        });
        // Both adapters draw rows with the same item layout.
        hintHistoryAdapter = new HintHistoryGiftAdapter(R.layout.item_withdrawal_record);
        historyHYAdapter = new HintHistoryHYAdapter(R.layout.item_withdrawal_record);
        // tv1 starts highlighted.
        initTextView(tv1);
        // This first request uses a local map rather than the field. The field therefore holds no
        // statusCode yet, and onResume falls back to 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", 2);
        myOtherPresenter.giftRebate(map);
        // First tab: highlights tv1 and reloads with statusCode 1, which makes onHttpSuccess fill
        // the gift list.
        ly1.setOnClickListener(v -> {
            initTextView(tv1);
            this.map.put("userId", PreferenceUtils.getValue("userId", ""));
            this.map.put("statusCode", 1);
            myOtherPresenter.giftRebate(this.map);
        });
        // Second tab: highlights tv2 and reloads with statusCode 2, which routes the result to the
        // membership rebate list.
        ly2.setOnClickListener(v -> {
            initTextView(tv2);
            this.map.put("userId", PreferenceUtils.getValue("userId", ""));
            this.map.put("statusCode", 2);
            myOtherPresenter.giftRebate(this.map);
        });
        // Pull-to-refresh repeats the request with whatever statusCode and date range the map
        // holds. The spinner is stopped in onHttpSuccess or onHttpError.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            this.map.put("userId", PreferenceUtils.getValue("userId", ""));
            myOtherPresenter.giftRebate(this.map);
        });
        imgHelp.setOnClickListener(v -> {
            WebActivity.startAction(this, "#/pages/UserAgreement/UserAgreement?code=1010", "");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh is raised, then two requests go out, statusCode 2 then 1, so both rebate and
        // gift data are reloaded each time the screen comes back to the front.
        refresh = true;
        // The selected tab's code is saved first and written back after both calls, so list
        // rendering still follows the current tab. When no code is stored yet, as on the first
        // resume, it defaults to 1, and the map ends at 1.
        Object statusCode = map.containsKey("statusCode") ? map.get("statusCode") : 1;
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", 2);
        myOtherPresenter.giftRebate(map);
        map.put("statusCode", 1);
        myOtherPresenter.giftRebate(map);
        map.put("statusCode", statusCode);
    }

    /**
     * Resets all three tab labels to gray03, then colours only the given one with themetext, so
     * exactly one tab looks selected.
     */
    public void initTextView(TextView textView) {
        tv1.setTextColor(getResources().getColor(R.color.gray03));
        tv2.setTextColor(getResources().getColor(R.color.gray03));
        tv3.setTextColor(getResources().getColor(R.color.gray03));
        textView.setTextColor(getResources().getColor(R.color.themetext));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HNGiftActivity_ViewBinding, with the window's decor
        // view as the lookup root.
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.hn_gift;
    }

    public static void startAction(Context mContext) {
        mContext.startActivity(new Intent(mContext, HNGiftActivity.class));
    }

    @Override
    public void onHttpSuccess(int code, Message msg) {
        super.onHttpSuccess(code, msg);
        // Only results with code 172 are handled here; all other codes get only the base class
        // handling.
        if (code == 172) {
            dismissLoading();
            GiftBean vipBean = (GiftBean) msg.obj;
            Log.e("输出收益", new Gson().toJson(vipBean));
            // Gift details take priority when present; membership rebate details are used only
            // when gift details are null. Either branch changes the screen only while refresh is
            // set.
            if (vipBean.getResult().getGiftDetail() != null) {
                if (refresh) {
                    // The statusCode is compared as text, so Integer 1 and String "1" both match
                    // ("" + 1 gives "1"). The gift total is updated even when the other tab is
                    // selected.
                    if ("1".equals("" + map.get("statusCode"))) {
                        hintHistoryAdapter.replaceData(vipBean.getResult().getGiftDetail());
                        // A new LinearLayoutManager and the adapter are set on every response,
                        // because this one RecyclerView switches between two adapters.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(hintHistoryAdapter);
                        hintHistoryAdapter.notifyDataSetChanged();
                    }
                    tvGiftMoney.setText("¥" +vipBean.getResult().getGiftPrice());
                }

            }else {
                // Any statusCode other than 1, including 2 or a missing value (text "null"), draws
                // the rebate list. The rebate total is updated regardless.
                if (vipBean.getResult().getVipRebateDetail()!=null) {
                    if (refresh) {
                        if (!"1".equals(""+ map.get("statusCode"))) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(this));
                            historyHYAdapter.replaceData(vipBean.getResult().getVipRebateDetail());
                            recyclerView.setAdapter(historyHYAdapter);
                        }
                        tvHyMoney.setText("¥" +vipBean.getResult().getVipRebatePrice());
                    }
                }
            }


            // The overall total is set for every code-172 response, whichever detail block it
            // carried.
            tvMoney.setText("¥ " + vipBean.getResult().getTotalPrice());
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            // The click listener is replaced on each response, so the checks below always read the
            // latest vipBean.
            tvGetMoney.setOnClickListener(v -> {
                // A stored vip value of "1" or "2" gets a dialog offering lifetime membership, and
                // the return skips the remaining checks.
                if (PreferenceUtils.getValue("vip", "").equals("1") || PreferenceUtils.getValue("vip", "").equals("2")) {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "成为终身会员才可提现，您暂时不是终身会员，快去开通，即可提现！ ",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        WebActivity.startAction(HNGiftActivity.this,
                                                "#/pages/payVip/payVip?userId=" + PreferenceUtils.getValue("userId", ""),
                                                "");
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("算了吧", "成为终身会员");
                    dialog.show();
                    return;
                }

                // An alipayNum of "1" gets a dialog asking to bind an Alipay account first;
                // confirming opens MyZFBActivity.
                if (vipBean.getResult().getAlipayNum().equals("1")) {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "需要先绑定支付宝账号",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        MyZFBActivity.startAction(HNGiftActivity.this);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("下次", "绑定");
                    dialog.show();
                    return;
                }
                // A payPassword of 1 gets the set-password dialog; confirming opens
                // PayPassWordActivity.
                if (vipBean.getResult().getPayPassword() == 1) {
                    CommomDialog dialog = new CommomDialog(mContext, R.style.dialog, "您尚未设置提现密码，请在“个人中心-设置”中进行设置提现密码，才可进行提现",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        PayPassWordActivity.startAction(HNGiftActivity.this);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("算了吧", "去设置");
                    dialog.show();
                    return;
                }
                // Withdrawal starts only after all three checks pass. The total price goes over as
                // a string together with alipayNum.
                HintActivity.startAction(this, vipBean.getResult().getTotalPrice()+"", vipBean.getResult().getAlipayNum());
            });
        }
    }

    @Override
    public void onHttpError(int code, String msg) {
        super.onHttpError(code, msg);
        // On failure the loading indicator and refresh spinner are stopped and the message is
        // shown as a toast.
        dismissLoading();
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        ToastShow(msg);
    }
}
