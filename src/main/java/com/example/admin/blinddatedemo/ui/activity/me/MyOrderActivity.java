/*
 * Shows the current user's orders as a paged list and lets the user comment on an order or open
 * its logistics page. initData fills the shared map with userId and indexPage and sends the first
 * listMyOrder request. Pull-to-refresh goes back to page 1 with the inherited refresh flag set,
 * and load-more advances indexPage. onHttpSuccess handles tag 160 for order pages and tag 176 for
 * a posted comment. myOtherPresenter is created in initData and used by the listeners that
 * initView sets up.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyOrderAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ListMyOrder;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  我的订单
 */

public class MyOrderActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private List<Object> mList = new ArrayList<>();
    private MyOrderAdapter myOrderAdapter;
    private MyOtherPresenter myOtherPresenter;
    private int indexPage = 1;
    private boolean loadingMore = false;
    /**
     * Paging parameters shared by every listMyOrder call; the comment request builds a map of its
     * own.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("indexPage", indexPage);
        myOtherPresenter.listMyOrder(map);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("我的订单");
        myOrderAdapter = new MyOrderAdapter(R.layout.item_my_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myOrderAdapter);
        swipe.setOnRefreshListener(() -> {
            indexPage = 1;
            map.put("indexPage", indexPage);
            // Setting refresh makes the next 160 response replace the list instead of appending to
            // it.
            refresh = true;
            myOtherPresenter.listMyOrder(map);
        });
        // Example: once page 1 has loaded, indexPage becomes 2, and since refresh stays false the
        // response is appended.
        myOrderAdapter.setOnLoadMoreListener(() -> {
            loadingMore = true;
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.listMyOrder(map);
        });
        myOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Log.e("测试","ces");
            // Each row has two clickable children: tv_pj opens a comment dialog and tv_wl opens
            // the logistics page.
            if(view.getId() == R.id.tv_pj){
                final EditText et = new EditText(MyOrderActivity.this);
                new AlertDialog.Builder(MyOrderActivity.this).setTitle("请输入评论信息").setView(et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //按下确定键后的事件
                                if(TextUtils.isEmpty(et.getText())){
                                    ToastShow("评论内容不能为空");
                                }else{
                                    showLoading();
                                    // This local map shadows the paging field, so the comment
                                    // request leaves indexPage and the list state untouched.
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("userId", PreferenceUtils.getValue("userId", ""));
                                    // The order's id is sent as goodsId.
                                    map.put("goodsId", myOrderAdapter.getData().get(position).getId());
                                    map.put("content", et.getText().toString());
                                    myOtherPresenter.addGoodsComment(map);
                                }
                            }
                        }).setNegativeButton("取消",null).show();
            }else if(view.getId()==R.id.tv_wl){
                // Appends the order's id to the logistics address and opens it in WebActivity.
                WebActivity.startAction(this,
                        System.getProperty("logistics.url", getString(R.string.logistics_url))+"#/logistics/"+myOrderAdapter.getData().get(position).getId(),"");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onHttpError(int error, String msg) {
        super.onHttpError(error, msg);
        dismissLoading();
        ToastShow(msg);
        if (loadingMore) {
            loadingMore = false;
            indexPage--;
            map.put("indexPage", indexPage);
            myOrderAdapter.loadMoreFail();
        }
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    @Override
    public void onHttpSuccess(int type_tag, Message msg) {
        super.onHttpSuccess(type_tag, msg);
        if (type_tag == 160) {
            loadingMore = false;
            dismissLoading();
            ListMyOrder enity = (ListMyOrder) msg.obj;
            // A null hlOrders leaves the list as it was. Otherwise a refresh replaces the rows, a
            // load-more appends them, and an empty page ends further loading.
            if (enity.getResult().getHlOrders() != null) {
                if (refresh) {
                    myOrderAdapter.replaceData(enity.getResult().getHlOrders());
                    myOrderAdapter.notifyDataSetChanged();
                    refresh = false;
                    myOrderAdapter.loadMoreComplete();
                } else {
                    myOrderAdapter.addData(enity.getResult().getHlOrders());
                    myOrderAdapter.notifyDataSetChanged();
                    myOrderAdapter.loadMoreComplete();
                    if (enity.getResult().getHlOrders().size() == 0) {
                        myOrderAdapter.loadMoreEnd();
                    }
                }
            }
            // The blank view is shown only when the adapter holds no rows at all.
            if(myOrderAdapter.getData().size()==0){
                blandLl.setVisibility(View.VISIBLE);
            }else{
                blandLl.setVisibility(View.GONE);
            }
            if (swipe != null)
                swipe.setRefreshing(false);
        }else if(type_tag == 176){
            Bean enity = (Bean) msg.obj;
            dismissLoading();
            ToastShow("评价成功");
        }
    }
}
