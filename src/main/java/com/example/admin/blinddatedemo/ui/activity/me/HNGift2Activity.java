/*
 * Shows a withdrawal-detail screen: a total, a date and a list of VIP rebate and gift rows, plus a
 * withdraw button that checks preconditions before moving on. The id passed to startAction is read
 * in initData and sent with rebateDetail on every resume. Tabs, date pickers and pull-to-refresh
 * send giftRebate through the same presenter. All requests share one parameter map, so keys set by
 * one control stay in place for later calls. onHttpSuccess rebuilds the list and rewires the
 * withdraw button for method 193, and onHttpError stops the loading indicators and shows the
 * message.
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
import com.example.admin.blinddatedemo.adapter.HintHistoryHYAdapter;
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

public class HNGift2Activity extends SwipeBackAppCompatActivity {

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
    @BindView(R.id.lyM)
    LinearLayout lyM;
    private HintHistoryGiftAdapter hintHistoryAdapter;
    private HintHistoryHYAdapter historyHYAdapter;
    private List<Object> mList=new ArrayList<>();

    /**
     * Created in initData, so any presenter call made before that would hit a null field.
     */
    private MyOtherPresenter myOtherPresenter;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;


    /**
     * Request parameters shared by every presenter call. Keys are only added or overwritten, never
     * removed, so a statusCode chosen on a tab is still sent by a later swipe refresh or date
     * pick.
     */
    private HashMap<String,Object> map=new HashMap<>();
    /**
     * Each holds epoch milliseconds as a decimal string. An empty string means that end of the
     * range has not been picked yet.
     */
    private String startTime = "",endTime="";

    private String id = "";

    @Override
    protected void initData() {
        // Null if the activity was started without the extra. HashMap accepts the null, so
        // onResume would still send it.
        id = getIntent().getStringExtra("id");

        myOtherPresenter=new MyOtherPresenter(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the request because onHttpSuccess only fills the list while refresh is true.
        refresh = true;

        // Runs on every return to the screen, so the detail reloads after coming back from any
        // page the withdraw flow opened.
        map.put("id", id);
        myOtherPresenter.rebateDetail(map);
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
        // Sets the title to "withdrawal details" and the left column label to "withdrawal amount".
        txtTitle.setText("提现明细");

        tvLeft.setText("提现金额");


        // Picking a start date sends giftRebate only if an end date already exists. If start is
        // picked first, endTime is still empty, so only the label changes; the later end pick
        // sends both bounds.
        tvStartTime.setOnClickListener(view -> {


            // The type flags show year, month and day and hide hour, minute and second, so the
            // picker chooses a date only.
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    startTime = date.getTime() + "";
                    tvStartTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!endTime.equals("")) {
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
            // Opens at today each time, not at the previously chosen date.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();


        });

        // Mirrors the start picker: the request goes out only once a start date is also set, and
        // both bounds are written into map again each time.
        tvEndTime.setOnClickListener(view -> {
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    endTime = date.getTime() + "";
                    tvEndTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!startTime.equals("")) {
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
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });

        hintHistoryAdapter = new HintHistoryGiftAdapter(R.layout.item_withdrawal_record);
        historyHYAdapter = new HintHistoryHYAdapter(R.layout.item_withdrawal_record);

        // Starts with the first tab highlighted, but no request is sent here; the first data comes
        // from onResume.
        initTextView(tv1);

        // Tab 1 sends statusCode 1 and tab 2 sends statusCode 2. The value overwrites the earlier
        // one in the shared map, and any date range already there goes along with it.
        tv1.setOnClickListener(view -> {
            showLoading();
            initTextView(tv1);
            // userId is read from preferences on each tap, defaulting to an empty string.
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("statusCode", 1);
            myOtherPresenter.giftRebate(map);

        });

        tv2.setOnClickListener(view -> {
            showLoading();
            initTextView(tv2);
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("statusCode", 2);
            myOtherPresenter.giftRebate(map);

        });


        // Pull-to-refresh resends giftRebate with whatever statusCode and date range are already
        // in map. The spinner stops in onHttpSuccess for method 193 or in onHttpError.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            myOtherPresenter.giftRebate(map);
        });
    }





    /**
     * Gives all three tabs the gray color, then gives the chosen one the theme color, so exactly
     * one tab looks selected.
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
        // ButterKnife looks the views up in the window, so the layout must already be set when
        // this runs, or the required lookups throw.
        ButterKnife.bind(this);
    }

    /**
     * Passes the id as the "id" extra, which initData reads back.
     */
    public static void startAction(Context context,String id) {
        context.startActivity(new Intent(context, HNGift2Activity.class).putExtra("id", id));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_withdrawal_record2;
    }

    @Override
    public void onHttpSuccess(int method, Message message) {
        super.onHttpSuccess(method, message);

        // Only response code 193 is handled here; other codes get only the base class handling.
        if (method==193){
            dismissLoading();
            GiftBean bean=(GiftBean)message.obj;
            // VIP rebates are shown as gift detail rows of type 1
            List<GiftBean.ResultBean.GiftDetailBean> mList1=new ArrayList<>();
            // VIP rows are added only when refresh is true and the list is non-empty. Each becomes
            // a row of type 1 with buyer name, service name, amount and time copied in, the
            // non-string values turned into strings.
            if (bean.getResult().getVipRebateDetail()!=null&&bean.getResult().getVipRebateDetail().size()>0&&refresh){
                for (GiftBean.ResultBean.VipRebateDetailBean d:bean.getResult().getVipRebateDetail()) {
                    GiftBean.ResultBean.GiftDetailBean d1=new GiftBean.ResultBean.GiftDetailBean();
                    d1.setType(1);
                    d1.setBeneFactorName(d.getBuyUserName()+"");
                    d1.setGiftName(d.getServerName());
                    d1.setReturnMoney(d.getMoney() + "");
                    d1.setCreateTime(d.getTime() + "");
                    mList1.add(d1);
                }
            }
            // Gift rows follow the VIP rows, so the list shows all VIP entries first and then all
            // gifts, each group in response order.
            if (bean.getResult().getGiftDetail()!=null&&bean.getResult().getGiftDetail().size()>0&&refresh){
                mList1.addAll(bean.getResult().getGiftDetail());
            }
            // An empty result, including any response while refresh is false, clears the adapter
            // and shows the blank view. A non-empty result hides the blank view and reattaches the
            // layout manager and adapter.
            if (mList1.size() > 0) {
                blandLl.setVisibility(View.GONE);
                hintHistoryAdapter.replaceData(mList1);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(hintHistoryAdapter);
                hintHistoryAdapter.notifyDataSetChanged();
            } else {
                hintHistoryAdapter.replaceData(mList1);
                blandLl.setVisibility(View.VISIBLE);
            }

            // getTime must be a decimal millisecond string, because Long.parseLong throws
            // NumberFormatException for anything else, including null.
            tvTime.setText(DateUtils.convertTimeToString(Long.parseLong(bean.getResult().getTime())));

            // Shows totalPrice, while the withdraw flow passes giftPrice on to HintActivity.
            tvMoney.setText("¥ "+bean.getResult().getTotalPrice());
            if (swipe != null) {
                swipe.setRefreshing(false);
            }

            // The listener is replaced on each response, so a click always works with the latest
            // bean.
            tvGetMoney.setOnClickListener(view -> {
                // A vip value of "1" or "2" blocks withdrawal with a dialog saying only lifetime
                // members can withdraw. Confirming opens the payVip web page with the userId
                // appended.
                if (PreferenceUtils.getValue("vip", "").equals("1")||PreferenceUtils.getValue("vip", "").equals("2")){

                    new CommomDialog(mContext, R.style.dialog, "成为终身会员才可提现，您暂时不是终身会员，快去开通，即可提现！", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                WebActivity.startAction(HNGift2Activity.this,"#/pages/payVip/payVip?userId="+PreferenceUtils.getValue("userId",""),"");
                                dialog.dismiss();
                            }
                        }
                    }).setTextTwo("算了吧", "成为终身会员").show();

                }else {
                    // An alipayNum equal to "1" means an Alipay account must be bound first, and
                    // confirming opens MyZFBActivity. A null alipayNum would throw
                    // NullPointerException here.
                    if (bean.getResult().getAlipayNum().equals("1")){
                        new CommomDialog(mContext, R.style.dialog, "需要先绑定支付宝账号", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    MyZFBActivity.startAction(HNGift2Activity.this);
                                    dialog.dismiss();
                                }
                            }
                        }).setTextTwo("下次", "绑定").show();
                    }else {
                        // A payPassword of 1 prompts the user to set a withdrawal password first.
                        // The return keeps HintActivity from opening as well.
                        if (bean.getResult().getPayPassword()==1){
                            new CommomDialog(mContext, R.style.dialog, "您尚未设置提现密码，请在“个人中心-设置”中进行设置提现密码，才可进行提现", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        PayPassWordActivity.startAction(HNGift2Activity.this);
                                        dialog.dismiss();
                                    }
                                }
                            }).setTextTwo("算了吧", "去设置").show();
                            return;
                        }
                        // Inside the lambda, this is the activity itself, unlike in the anonymous
                        // listeners above, which need HNGift2Activity.this.
                        HintActivity.startAction(this, bean.getResult().getGiftPrice() + "", bean.getResult().getAlipayNum());
                    }
                }



            });
        }


    }

    @Override
    public void onHttpError(int method, String errorMsg) {
        super.onHttpError(method, errorMsg);
        dismissLoading();
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        ToastShow(errorMsg);



    }
}
