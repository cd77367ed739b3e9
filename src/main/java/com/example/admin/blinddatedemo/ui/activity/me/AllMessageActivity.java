/*
 * Shows one category of the user's messages as a paged list with pull-to-refresh and load-more.
 * The category code arrives in the launch intent, sets the title and goes into a shared request
 * map together with the stored user id and a page number. Every fetch sends that map through the
 * presenter's vooMessage call. Replies come back through onHttpSuccess, where the inherited
 * refresh flag decides whether a page replaces or extends the list. An empty list reveals the
 * blank placeholder.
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
import com.example.admin.blinddatedemo.adapter.AllMessageAdapter;
import com.example.admin.blinddatedemo.model.bean.VooMessage;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class AllMessageActivity extends SwipeBackAppCompatActivity {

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
    private AllMessageAdapter allMessageAdapter;
    private MyOtherPresenter myOtherPresenter;
    //会员消息；----1
    //系统消息；----2
    //上线消息；----3
    //活动消息；----4
    //心动通知；----5
    //访问通知；----6
    private int type = 0;
    /**
     * Request parameters reused by every fetch; load-more changes only indexPage, so userId and
     * statusCode carry over from the last initial or refresh request.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 1-based page number; load-more increments it and refresh resets it to 1.
     */
    private int indexPage = 1;

    @Override
    protected void initData() {
        // A missing extra falls back to category 1, the member messages; the field stays 0 until
        // this line runs.
        type = getIntent().getIntExtra("type", 1);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", type);
        map.put("indexPage", indexPage);
        // Marks the first reply as a replacement, so the adapter starts from this page instead of
        // appending to whatever it held.
        refresh = true;
        myOtherPresenter = new MyOtherPresenter(this, this);
        myOtherPresenter.vooMessage(map);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化工具栏
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                //是否有回退按钮；
                actionBar.setDisplayHomeAsUpEnabled(true);
                //是否有标题头
                actionBar.setDisplayShowTitleEnabled(false);
                //修改默认回退图片；
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Codes outside 1 to 6 leave the title text unchanged.
        if (type == 1) {
            txtTitle.setText("会员消息");
        } else if (type == 2) {
            txtTitle.setText("系统消息");
        } else if (type == 3) {
            txtTitle.setText("上线消息");
        } else if (type == 4) {
            txtTitle.setText("活动消息");
        } else if (type == 5) {
            txtTitle.setText("心动提醒");
        } else if (type == 6) {
            txtTitle.setText("访问提醒");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        allMessageAdapter = new AllMessageAdapter(R.layout.item_withdrawal_record);
        recyclerView.setAdapter(allMessageAdapter);
        // Each load-more asks for the next page with the same map; for example, after page 1 the
        // index becomes 2, and since refresh is false by then the reply is appended.
        allMessageAdapter.setOnLoadMoreListener(() -> {
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.vooMessage(map);
        });
        // Pull-to-refresh rereads the stored user id and restarts at page 1; setting refresh makes
        // the reply replace the list, so after pages 1 to 3 were shown only the new page 1
        // remains.
        swipe.setOnRefreshListener(() -> {
            refresh = true;
            indexPage = 1;
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("statusCode", type);
            map.put("indexPage", indexPage);
            myOtherPresenter.vooMessage(map);
        });
        allMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Opens the detail screen for the tapped message's relevanceId, turned into a String
            // by concatenation.
            HomeDetailsActivity.startAction(this, allMessageAdapter.getData().get  (position).getRelevanceId() + "");
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_all_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定ButterKnife
        ButterKnife.bind(this);
    }


    /**
     * Callers pass the category code 1 to 6 that initData later reads under the key type.
     */
    public static void startAction(Context context, int type) {
        context.startActivity(new Intent(context, AllMessageActivity.class).putExtra("type", type));
    }

    /**
     * Any failed request closes the loading dialog, shows the server text and stops the pull
     * indicator so the user can pull again.
     */
    @Override
    public void onHttpError(int tag, String errorMsg) {
        super.onHttpError(tag, errorMsg);
        dismissLoading();
        ToastShow(errorMsg);
        if (tag == 192 && !refresh && indexPage > 1 && allMessageAdapter != null) {
            indexPage--;
            map.put("indexPage", indexPage);
            allMessageAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onHttpSuccess(int tag, Message msg) {
        super.onHttpSuccess(tag, msg);
        // Only tag 192 replies fill the list here; any other tag just falls through to stopping
        // the refresh indicator.
        if (tag == 192) {
            VooMessage vooMessage = (VooMessage) msg.obj;
            if (vooMessage.getResult().getMesssage() != null) {
                // A refresh reply swaps the whole list and clears the flag so later pages append.
                if (refresh) {
                    allMessageAdapter.replaceData(vooMessage.getResult().getMesssage());
                    allMessageAdapter.notifyDataSetChanged();
                    allMessageAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    allMessageAdapter.addData(vooMessage.getResult().getMesssage());
                    allMessageAdapter.notifyDataSetChanged();
                    allMessageAdapter.loadMoreComplete();
                }
            }
            // A null or empty page ends load-more so the footer stops requesting pages; this also
            // runs when a refresh comes back empty.
            if (vooMessage.getResult().getMesssage() == null || vooMessage.getResult().getMesssage().size() == 0) {
                allMessageAdapter.loadMoreEnd();
            }
            // The placeholder depends on the adapter's total data, not on this page, so an empty
            // later page keeps the existing list visible.
            if (allMessageAdapter.getData().size() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
