/*
 * Shows a paged list of agents for the user named by the "userId" extra, fetched through
 * MyOtherPresenter and drawn by MyAgencyAdapter inside a pull-to-refresh RecyclerView.
 * Pull-to-refresh and load-more both write userId and indexPage into the shared map and call
 * myAgency. A SreanAgencyEnity posted on EventBus switches the list to searchAgency with filter
 * values. Replies arrive in onHttpSuccess, where the inherited refresh flag decides whether a page
 * replaces the list or is appended, and the blank placeholder appears when the list ends up empty.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.app.Dialog;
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

import com.example.admin.blinddatedemo.EvenEnity.SreanAgencyEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyAgencyAdapter;
import com.example.admin.blinddatedemo.model.bean.MyAgency;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAgencyListActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;

    private MyAgencyAdapter myAgencyAdapter;
    private MyOtherPresenter myOtherPresenter;
    /**
     * One-based page index, reset to 1 on every refresh and raised by one for each load-more
     * request.
     */
    private int pageNum = 1;
    /**
     * Request body reused by every myAgency call; later calls overwrite indexPage in place, so the
     * userId put earlier carries over.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Whose agents are listed. It is replaced by the Intent extra, which is null when the activity
     * was started without one.
     */
    private String  userId="";
    @Override
    protected void initData() {
        // initView compares and sends this id, so this assignment and the presenter must exist
        // before initView runs.
        userId=getIntent().getStringExtra("userId");
        myOtherPresenter = new MyOtherPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without this registration onEvent never receives SreanAgencyEnity posts.
        EventBus.getDefault().register(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Own list when the stored login id equals the extra: title 我的代理 plus the 筛选 action. Any
        // other id, including a null extra (equals(null) is false), gets TA的代理 and an empty
        // txtSetting.
        if (PreferenceUtils.getValue("userId","").equals(userId)){
            txtTitle.setText("我的代理");
            txtSetting.setText("筛选");
        }else{
            txtTitle.setText("TA的代理");
            txtSetting.setText("");
        }
        txtSetting.setOnClickListener(v -> {
            //筛选
            MyScreenAgencyActivity.startAction(this);

        });
        // Pull-to-refresh sets refresh so the next success replaces the adapter data instead of
        // appending it, and restarts at page 1.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            pageNum = 1;
            map.put("userId",userId);
            map.put("indexPage", pageNum);
            myOtherPresenter.myAgency(map);
        });
        // First request for page 1 of this user's agents.
        map.put("userId",userId);
        map.put("indexPage", pageNum);
        myOtherPresenter.myAgency(map);
        myAgencyAdapter = new MyAgencyAdapter(R.layout.item_my_agency);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAgencyAdapter);
        // Load-more keeps the map's userId and advances indexPage. After page 1, the first scroll
        // to the end asks for 2, then 3. refresh stays false, so results are appended.
        myAgencyAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            map.put("indexPage", pageNum);
            myOtherPresenter.myAgency(map);
        });
        myAgencyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ly:
                    // A row tap opens this same screen for the tapped entry's id.
                    startAction(this,myAgencyAdapter.getData().get(position).getId()+"");
                    break;
                case R.id.imgHead:
                    // getId() is turned into text with +"" so it can be compared with the stored
                    // login id. The user's own avatar shows a dialog instead of opening details.
                    if (PreferenceUtils.getValue("userId","").equals(myAgencyAdapter.getData().get(position).getId() + "")) {
                        new Commom2Dialog(this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                    } else
                        HomeDetailsActivity.startAction(this, myAgencyAdapter.getData().get(position).getId() + "");
                    break;
            }
        });
    }


    /**
     * Filter result: restarts in replace mode at page 1 and queries searchAgency with the login
     * user's id rather than the userId extra. A field holding 不限 is sent as an empty string, so
     * that criterion is left open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SreanAgencyEnity enity) {
        refresh = true;
        pageNum = 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",PreferenceUtils.getValue("userId",""));
        map.put("sex", enity.getSex().equals("不限") ? "" : enity.getSex());
        map.put("beginTime", enity.getBeginTime().equals("不限") ? "" : enity.getBeginTime());
        map.put("endTime", enity.getEndTime().equals("不限") ? "" : enity.getEndTime());
        // The first page goes as the text "1". Later pages put the int pageNum into this same map.
        map.put("indexPage", "1");
        myOtherPresenter.searchAgency(map);
        // Pull-to-refresh also restarts searchAgency at page 1 with these filter values.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            pageNum = 1;
            map.put("indexPage", pageNum);
            myOtherPresenter.searchAgency(map);
        });
        // Replaces the earlier listener, so from now on load-more continues searchAgency with the
        // filter values held in this local map.
        myAgencyAdapter.setOnLoadMoreListener(() -> {
            pageNum++;
            map.put("indexPage", pageNum);
            myOtherPresenter.searchAgency(map);
        });
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        if (what == 167) {
            dismissLoading();
            MyAgency myAgency = (MyAgency) msg.obj;
            // A null userInfos list leaves the adapter unchanged, but the placeholder and spinner
            // are still updated below.
            if (myAgency.getResult().getUserInfos() != null) {
                // Replace mode: swap the whole list, then clear the flag so following load-more
                // pages append.
                if (refresh) {
                    myAgencyAdapter.replaceData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                    myAgencyAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    myAgencyAdapter.addData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                    myAgencyAdapter.loadMoreComplete();
                    // An empty appended page marks the end through loadMoreEnd. In replace mode an
                    // empty page does not call it.
                    if (myAgency.getResult().getUserInfos().size() == 0) {
                        myAgencyAdapter.loadMoreEnd();
                    }
                }
            }
            // The placeholder follows the adapter's total size, not the size of the page just
            // received.
            if (myAgencyAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            // Stops the pull-to-refresh spinner whichever request finished.
            if (swipe != null)
                swipe.setRefreshing(false);
        }else if (what == 206) {
            MyAgency myAgency = (MyAgency) msg.obj;
            if (myAgency.getResult().getUserInfos() != null) {
                if (refresh) {
                    myAgencyAdapter.replaceData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                    myAgencyAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    myAgencyAdapter.addData(myAgency.getResult().getUserInfos());
                    myAgencyAdapter.notifyDataSetChanged();
                    myAgencyAdapter.loadMoreComplete();
                    if (myAgency.getResult().getUserInfos().size() == 0) {
                        myAgencyAdapter.loadMoreEnd();
                    }
                }
            }
            if (myAgencyAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            if (swipe != null)
                swipe.setRefreshing(false);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        dismissLoading();
        ToastShow(error);
        if (!refresh && pageNum > 1) {
            pageNum--;
            myAgencyAdapter.loadMoreFail();
        }
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    /**
     * Puts userId under the "userId" key, which initData reads back.
     */
    public static void startAction(Context context, String userId){
        context.startActivity(new Intent(context,MyAgencyListActivity.class).putExtra("userId",userId));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_agency_list;
    }


}
