/*
 * Shows a paged list of dynamic messages for the stored user, with pull-to-refresh and load-more.
 * initData builds the presenter and a shared request map. initView wires the list and sends the
 * first request, and both listeners reuse that map, changing only its page number. Results arrive
 * by request code in onHttpSuccess and onHttpError: a list page is either swapped in or appended,
 * depending on the refresh flag, and a tapped item is fetched in full before the comment screen
 * opens.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyDyMessageAdapter;
import com.example.admin.blinddatedemo.model.bean.DynamicMessage;
import com.example.admin.blinddatedemo.model.bean.GetDynamicDetail;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class MyDyMessageActivity extends SwipeBackAppCompatActivity {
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
    private MyOtherPresenter myOtherPresenter;
    /**
     * Parameters shared by every list request; after initData only indexPage changes.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * One-based page number: load-more advances it, refresh resets it to 1, and a failed load-more
     * rolls it back.
     */
    private int indexPage = 1;
    private MyDyMessageAdapter myDyMessageAdapter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_dy_message;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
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
        txtTitle.setText("动态消息");
        // Requests page 1; the reply is handled in onHttpSuccess under the list code.
        myOtherPresenter.dynamicMessage(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myDyMessageAdapter = new MyDyMessageAdapter(R.layout.item_my_dy_message);
        recyclerView.setAdapter(myDyMessageAdapter);
        myDyMessageAdapter.setOnLoadMoreListener(() -> {
            // Example: with page 2 shown, scrolling to the end puts 3 into the map and requests
            // page 3.
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.dynamicMessage(map);
        });
        swipe.setOnRefreshListener(() -> {
            // With refresh set, the next list result replaces the adapter data instead of being
            // appended to it.
            refresh = true;
            indexPage = 1;
            map.put("indexPage", indexPage);
            myOtherPresenter.dynamicMessage(map);

        });
        myDyMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ly) {
                    // A separate local map, so the paging map keeps its userId and indexPage.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("dynamicId", myDyMessageAdapter.getData().get(position).getDynamicId());
                    myOtherPresenter.getDynamicDetail(map);
                } else if (view.getId() == R.id.imgHead) {
                    // Appending an empty string turns the sender's id into the String the profile
                    // screen takes.
                    HomeDetailsActivity.startAction(MyDyMessageActivity.this, myDyMessageAdapter.getData().get(position).getFromUserId() + "");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyDyMessageActivity.class));
    }

    @Override
    public void onHttpError(int errFlag, String errCause) {
        super.onHttpError(errFlag, errCause);
        dismissLoading();
        ToastShow(errCause);
        // Only a failed load-more is rolled back. Example: if page 3 fails, indexPage returns to
        // 2, so the next load-more asks for page 3 again. A failed refresh leaves indexPage at 1.
        if (errFlag == 188 && !refresh) {
            indexPage--;
            myDyMessageAdapter.loadMoreFail();
        }
        // The spinner is stopped whatever the error code is, so a failed refresh does not keep
        // spinning.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onHttpSuccess(int method, Message msg) {
        super.onHttpSuccess(method, msg);
        // 188: dynamic message list, 210: dynamic detail
        if (method == 188) {
            DynamicMessage dynamicMessage = (DynamicMessage) msg.obj;
            dismissLoading();
            // A null list skips all of the steps below, including stopping the spinner and
            // updating the empty view.
            if (dynamicMessage.getResult().getDynamicMessage() != null) {
                if (refresh) {
                    myDyMessageAdapter.replaceData(dynamicMessage.getResult().getDynamicMessage());
                    myDyMessageAdapter.notifyDataSetChanged();
                    myDyMessageAdapter.loadMoreComplete();
                    refresh = false;
                } else {
                    myDyMessageAdapter.addData(dynamicMessage.getResult().getDynamicMessage());
                    myDyMessageAdapter.notifyDataSetChanged();
                    myDyMessageAdapter.loadMoreComplete();
                    // An empty page means there is no more data, so load-more is marked as ended
                    // after it is marked complete.
                    if (dynamicMessage.getResult().getDynamicMessage().size() == 0) {
                        myDyMessageAdapter.loadMoreEnd();
                    }
                }
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // The empty-state layout shows only when the adapter holds no items after this
                // page has been applied.
                if (myDyMessageAdapter.getData().size() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
        } else if (method == 210) {
            GetDynamicDetail getDynamicDetail = (GetDynamicDetail) msg.obj;
            // Opens the comment screen with the fetched dynamic object instead of the list entry's
            // id.
            DyCommentOneActivity.startAction(this, getDynamicDetail.getResult().getDynamic(), 1);
        }
    }
}
