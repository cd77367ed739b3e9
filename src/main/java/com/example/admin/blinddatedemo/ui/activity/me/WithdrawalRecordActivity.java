/*
 * Shows a paged list of withdrawal records, with a total amount and a latest time, optionally
 * filtered by a start and end date. Every query goes through MyOtherPresenter.rebateAll, and
 * results arrive in onHttpSuccess, where the refresh flag decides whether a page replaces the list
 * or is appended to it. The date pickers, swipe-to-refresh and load-more each adjust indexPage and
 * the parameters before they request. onHttpError rolls indexPage back when a load-more page
 * fails. initData sends the first request, unfiltered, for page 1.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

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
import com.example.admin.blinddatedemo.adapter.HintHistoryAdapter;
import com.example.admin.blinddatedemo.model.bean.RebateAll;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WithdrawalRecordActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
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
    @BindView(R.id.tvGetMoney)
    TextView tvGetMoney;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.lyM)
    LinearLayout lyM;
    @BindView(R.id.imgHelp)
    ImageView imgHelp;
    private HintHistoryAdapter hintHistoryAdapter;
    private List<Object> mList = new ArrayList<>();
    private MyOtherPresenter myOtherPresenter;
    /**
     * Query parameters reused by most requests: userId, indexPage and, once a range is chosen,
     * beginTime, endTime and statusCode; swipe refresh sends its own map instead.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Page last requested, starting at 1; load-more raises it before the call and onHttpError
     * lowers it again if that page fails.
     */
    private int indexPage = 1;
    /**
     * Range ends as epoch-millisecond strings; the empty string means not chosen, and a filtered
     * query is sent only when both are non-empty.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
        myOtherPresenter.rebateAll(map);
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
        imgHelp.setVisibility(View.GONE);
        txtTitle.setText("提现记录");
        lyM.setVisibility(View.GONE);
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        Calendar calendar = Calendar.getInstance();
        // Until a response with records arrives, the latest-time label shows the current time.
        tvTime.setText(DateUtils.convertTimeToString(calendar.getTimeInMillis()));
        tvStartTime.setOnClickListener(v -> {

            // Picking a start date stores it and shows it; if an end date is already set, the list
            // restarts from page 1 with the range, otherwise nothing is requested yet.
            TimePickerView timePickerView = new TimePickerBuilder(WithdrawalRecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    startTime = date.getTime() + "";
                    tvStartTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    // Query only once both ends of the range are set
                    if (!endTime.equals("")) {
                        // refresh makes onHttpSuccess replace the list instead of appending to it.
                        refresh = true;
                        map.put("statusCode", 1);
                        indexPage = 1;
                        map.put("indexPage", indexPage);
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.rebateAll(map);
                    }
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            // The picker opens on today's date, not on the previously chosen one.
            timePickerView.setDate(Calendar.getInstance());
            timePickerView.show();


        });
        tvEndTime.setOnClickListener(v -> {

            // Same as the start picker with the roles swapped: the query fires only when a start
            // date already exists.
            TimePickerView timePickerView = new TimePickerBuilder(WithdrawalRecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    endTime = date.getTime() + "";
                    tvEndTime.setText(DateUtils.convertTimeToStringS(date.getTime()));
                    if (!startTime.equals("")) {
                        refresh = true;
                        map.put("statusCode", 1);
                        indexPage = 1;
                        map.put("indexPage", indexPage);
                        map.put("beginTime", startTime);
                        map.put("endTime", endTime);
                        myOtherPresenter.rebateAll(map);
                    }
                }
            }).setBackgroundId(getResources().getColor(R.color.transparent))
                    .setTitleBgColor(getResources().getColor(R.color.black))
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
            timePickerView.setDate(Calendar.getInstance());
            timePickerView.show();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        hintHistoryAdapter = new HintHistoryAdapter(R.layout.item_withdrawal_record);
        recyclerView.setAdapter(hintHistoryAdapter);
        // Load-more reuses map, so an active date range stays applied to later pages; after page 1
        // the next call requests indexPage 2.
        hintHistoryAdapter.setOnLoadMoreListener(() -> {
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.rebateAll(map);
        });
        // Pull-to-refresh clears the range from the fields, labels and map, then sends a separate
        // map holding only userId and page 1, so the request carries no filter; the next load-more
        // writes indexPage 2 into map.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            startTime = "";
            endTime = "";
            tvStartTime.setText("开始时间");
            tvEndTime.setText("结束时间");
            map.remove("beginTime");
            map.remove("endTime");
            map.remove("statusCode");
            HashMap<String, Object> stringObjectHashMap = new HashMap<String, Object>();
            indexPage = 1;
            stringObjectHashMap.put("userId", PreferenceUtils.getValue("userId", ""));
            stringObjectHashMap.put("indexPage", indexPage);
            myOtherPresenter.rebateAll(stringObjectHashMap);
        });
        hintHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Opens HNGift2Activity with the tapped record's id as a string.
            HNGift2Activity.startAction(WithdrawalRecordActivity.this, hintHistoryAdapter.getData().get(position).getId() + "");
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_withdrawal_record;
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, WithdrawalRecordActivity.class));
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Only responses tagged 173 are handled here; other codes are left to the superclass.
        if (what == 173) {
            RebateAll response = (RebateAll) msg.obj;
            // A null cash list skips the list and total updates, but the blank view and spinner
            // below are still updated.
            if (response.getResult().getCashList() != null) {
                // After a refresh or a range change the page replaces the list and the flag is
                // cleared; otherwise it is appended, and an empty page ends load-more.
                if (refresh) {
                    hintHistoryAdapter.replaceData(response.getResult().getCashList());
                    hintHistoryAdapter.notifyDataSetChanged();
                    hintHistoryAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    hintHistoryAdapter.addData(response.getResult().getCashList());
                    hintHistoryAdapter.notifyDataSetChanged();
                    hintHistoryAdapter.loadMoreComplete();
                    if (response.getResult().getCashList().size() == 0) {
                        hintHistoryAdapter.loadMoreEnd();
                    }
                }
                // Total and last withdrawal time are shown only when this page holds records, so
                // an empty result keeps the previous figures.
                if (response.getResult().getCashList().size() > 0) {
                    tvMoney.setText("¥ " + response.getResult().getTotalAmount());
                    tvTime.setText(DateUtils.convertTimeToString(response.getResult().getLastDramCash()));
                }
            }
            // The blank view follows the adapter's full data, not just this page.
            if (hintHistoryAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        super.onHttpError(what, msg);
        // Any error, whatever its code, hides the loading indicator and shows the message.
        dismissLoading();
        ToastShow(msg);
        // A failed load-more page is given back: if page 3 fails, indexPage returns to 2 and map
        // is updated, so the next load-more asks for page 3 again. Refresh and first-page failures
        // change nothing here.
        if (what == 173 && !refresh && indexPage > 1) {
            indexPage--;
            map.put("indexPage", indexPage);
            hintHistoryAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
