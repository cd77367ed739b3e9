/*
 * Shows the current user's gift records as a paged list with two tabs: tv1 requests statusCode 2
 * and tv2 requests statusCode 1, both through giftRecord with the shared map. Pull-to-refresh and
 * tab clicks reset indexPage to 1 and set the inherited refresh flag. The adapter's load-more
 * callback increments indexPage instead. Each answer arrives in onHttpSuccess with tag 182, where
 * one to a request sent before the last refresh or tab click is dropped, and the refresh flag
 * decides whether the page replaces or extends the adapter's data.
 * myOtherPresenter and title are set in initData and read in initView, so initData has to run
 * first.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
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

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyGiftAdapter;
import com.example.admin.blinddatedemo.model.bean.MyGiftEnity;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/*
* 我的礼物
* */
public class MyGiftActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    private MyGiftAdapter myGiftAdapter;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Request parameters reused by every giftRecord call: statusCode picks the tab and indexPage
     * the page, so changing one keeps the other values in place.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Number of the last requested page, where 1 is the first page.
     */
    private int indexPage = 1;
    /**
     * giftRecord requests sent and answers arrived so far, and the number of the request that last
     * set refresh. Taking answers to come back in the order asked, one numbered below that request
     * is for a tab or page left since.
     */
    private int asked, answered, refreshAsked;
    private String title = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_gift;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // Null when the activity is started through the one-argument startAction, in which case
        // initView shows the default title.
        title = getIntent().getStringExtra("title");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getValue("userId", ""));
        // This request builds its own params map with statusCode 7, so it leaves the tab and page
        // state held in map unchanged.
        params.put("statusCode", 7);
        params.put("indexPage", 1);
        myOtherPresenter.vooMessage(params);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Tab tv1 with statusCode 2 is the default, matching the highlight set just below;
        // indexPage is added further down before the first request.
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", 2);
        initTextView(tv1);
        tv1.setOnClickListener(v -> {
            initTextView(tv1);
            map.put("statusCode", 2);
            indexPage = 1;
            // Setting refresh makes the response to this request replace the rows of the old tab
            // rather than append to them; responses to earlier requests are dropped.
            refresh = true;
            map.put("indexPage", indexPage);
            refreshAsked = asked++;
            myOtherPresenter.giftRecord(map);
        });
        tv2.setOnClickListener(v -> {
            initTextView(tv2);
            map.put("statusCode", 1);
            indexPage = 1;
            refresh = true;
            map.put("indexPage", indexPage);
            refreshAsked = asked++;
            myOtherPresenter.giftRecord(map);
        });
        // Tapping tv3 only moves the highlight; statusCode and the list keep their current values.
        tv3.setOnClickListener(v -> initTextView(tv3));

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        if (title != null && !title.equals("")) {
            txtTitle.setText(title);
        } else {
            txtTitle.setText("礼物明细");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myGiftAdapter = new MyGiftAdapter(R.layout.item_withdrawal_record);
        recyclerView.setAdapter(myGiftAdapter);
        swipe.setOnRefreshListener(() -> {
            indexPage = 1;
            refresh = true;
            map.put("indexPage", indexPage);
            refreshAsked = asked++;
            myOtherPresenter.giftRecord(map);
        });
        // Example: after pages 1 and 2 have loaded, indexPage becomes 3, and since refresh is
        // false the response is appended.
        myGiftAdapter.setOnLoadMoreListener(() -> {
            indexPage++;
            map.put("indexPage", indexPage);
            asked++;
            myOtherPresenter.giftRecord(map);
        });
        indexPage = 1;
        map.put("indexPage", indexPage);
        // First gift request; it relies on myOtherPresenter having been created in initData.
        refreshAsked = asked++;
        myOtherPresenter.giftRecord(map);

        myGiftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The statusCode in map is read at click time. Value 1 (the tv2 tab) opens the profile
            // of the row's getGiftUserId; any other value opens the profile of its userId.
            if(map.get("statusCode").toString().equals("1")){
                HomeDetailsActivity.startAction(this,myGiftAdapter.getData().get(position).getGetGiftUserId()+"");
            }else{
                HomeDetailsActivity.startAction(this,myGiftAdapter.getData().get(position).getUserId()+"");
            }

        });
    }

    /**
     * Resets all three tabs to gray03 and then colors the given one with themetext, so exactly one
     * tab is highlighted.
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
        // Fills the @BindView fields above through the generated MyGiftActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onHttpSuccess(int type_tag, Message msg) {
        super.onHttpSuccess(type_tag, msg);
        if (type_tag == 182) {
            if (answered++ < refreshAsked) {
                return;
            }
            dismissLoading();
            MyGiftEnity enity = (MyGiftEnity) msg.obj;
            // When listInfo is null the adapter data stays as it was and loadMoreComplete is not
            // called.
            if (enity.getResult().getListInfo()!= null) {
                for(int i=0;i<enity.getResult().getListInfo().size();i++){
                    // Each row is stamped with the statusCode held in map when the response is
                    // handled, so the adapter can tell which tab the row belongs to.
                    enity.getResult().getListInfo().get(i).setStatusCode(map.get("statusCode").toString());
                }
                // A refresh replaces the data and clears the flag. A load-more appends the page,
                // and an empty page calls loadMoreEnd to stop further paging.
                if (refresh) {
                    myGiftAdapter.replaceData(enity.getResult().getListInfo());
                    myGiftAdapter.notifyDataSetChanged();
                    refresh = false;
                    myGiftAdapter.loadMoreComplete();
                } else {
                    myGiftAdapter.addData(enity.getResult().getListInfo());
                    myGiftAdapter.notifyDataSetChanged();
                    myGiftAdapter.loadMoreComplete();
                    if (enity.getResult().getListInfo().size() == 0) {
                        myGiftAdapter.loadMoreEnd();
                    }
                }
            }
            // The blank view follows the adapter's total row count, not this page: an empty page
            // after earlier rows keeps the list visible.
            if (myGiftAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            if (swipe != null)
                swipe.setRefreshing(false);
        }
    }

    @Override
    public void onHttpError(int error, String msg) {
        // Any failed request stops the refresh spinner, hides the loading indicator and shows the
        // returned message.
        super.onHttpError(error, msg);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        dismissLoading();
        ToastShow(msg);
        // Counts the answer too; a failed request sent before the last refresh leaves the page alone.
        if (error == 182 && answered++ >= refreshAsked && !refresh) {
            indexPage--;
            myGiftAdapter.loadMoreFail();
        }
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyGiftActivity.class);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String title) {
        // The title extra is read in initData and shown in the toolbar.
        Intent intent = new Intent(context, MyGiftActivity.class).putExtra("title", title);
        context.startActivity(intent);
    }

}
