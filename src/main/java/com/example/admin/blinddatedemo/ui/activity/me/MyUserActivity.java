/*
 * Shows a paged list of users for the current user under one of three status codes, chosen with
 * the tv1, tv2 and tv3 tabs and loaded through MyPresenter.heartBeat. Requests share the field
 * map, whose statusCode and indexPage are rewritten before each call. The inherited refresh flag
 * tells onHttpSuccess whether a reply replaces the list (first load, tab change, pull to refresh)
 * or is added to it (load more). Tapping a user opens their details unless it is the current user.
 * initData must run before initView, because initView uses myPresenter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyUserAdapter;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnity;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyUserActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;


    private List<Object> mList = new ArrayList<>();

    private MyUserAdapter myUserAdapter;

    /**
     * Page number sent as indexPage, starting at 1. Every refresh resets it to 1, and only load
     * more increments it.
     */
    private int page = 1;

    /**
     * Parameters reused across heartBeat calls: userId is set once in initView, statusCode records
     * the selected tab and indexPage the page.
     */
    private HashMap<String, Object> map = new HashMap<>();


    private MyPresenter myPresenter;

    @Override
    protected void initData() {
        myPresenter = new MyPresenter(this, this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This local map hides the field and carries statusCode 5 for a separate vooMessage
        // request. onHttpSuccess here acts only on id 124, so any other reply id gets only the
        // base class handling.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", 5);
        map.put("indexPage", 1);
        refresh = true;
        myPresenter.vooMessage(map);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }



        txtTitle.setText("心动列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myUserAdapter = new MyUserAdapter(R.layout.item_my_user);
        recyclerView.setAdapter(myUserAdapter);


        // Initial load is tab tv1 (statusCode 2), page 1, with refresh set so the reply replaces
        // the list; the spinner stays on until the reply or an error stops it.
        this.map.put("userId", PreferenceUtils.getValue("userId", ""));
        this.map.put("statusCode", 2);
        this.map.put("indexPage", page);
        refresh = true;
        swipe.setRefreshing(true);
        myPresenter.heartBeat(this.map);
        initTextView(tv1);

        // Each tab sets its own status code (tv1 2, tv2 1, tv3 3), returns to page 1 and sets
        // refresh, so the previous tab's rows are replaced rather than appended to. Only tv3 also
        // shows the loading dialog.
        tv1.setOnClickListener(view -> {
            this.map.put("statusCode", 2);
            page = 1;
            refresh = true;
            this.map.put("indexPage", page);
            initTextView(tv1);

            myPresenter.heartBeat(this.map);
        });
        tv2.setOnClickListener(view -> {
            refresh = true;
            this.map.put("statusCode", 1);
            page = 1;
            refresh = true;
            this.map.put("indexPage", page);
            initTextView(tv2);

            myPresenter.heartBeat(this.map);
        });
        tv3.setOnClickListener(view -> {
            refresh = true;
            this.map.put("statusCode", 3);
            page = 1;
            this.map.put("indexPage", page);
            initTextView(tv3);
            showLoading();
            myPresenter.heartBeat(this.map);
        });


        // Pull to refresh keeps the current statusCode and reloads page 1.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(true);
            page = 1;
            this.map.put("indexPage", page);
            refresh = true;
            myPresenter.heartBeat(this.map);
        });

        // Items are cast to SharkOffEnity.ResultBean.UserInfosBean, so the adapter must hold only
        // those. The stored userId string is compared with the item's id, and a match shows an
        // info dialog instead of opening the user's own details.
        myUserAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (PreferenceUtils.getValue("userId", "")
                    .equals(myUserAdapter.getData().get(position).getId())) {
                new Commom2Dialog(MyUserActivity.this, R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).setCel("知道了").show();
                return;
            } else {
                HomeDetailsActivity.startAction(MyUserActivity.this,
                        myUserAdapter.getData().get(position).getId() + "");
            }


        });

        // Load more does not set refresh, so once a refresh reply has cleared the flag, the next
        // page is appended. For example, after page 1 this sends indexPage 2 with the same
        // statusCode.
        myUserAdapter.setOnLoadMoreListener(() -> {
            page++;
            this.map.put("indexPage", page);
            myPresenter.heartBeat(this.map);
        }, recyclerView);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_user;
    }


    /**
     * Marks the selected tab by greying all three labels and then colouring the one passed in,
     * which should be tv1, tv2 or tv3.
     */
    public void initTextView(TextView textView) {
        tv1.setTextColor(getResources().getColor(R.color.gray03));
        tv2.setTextColor(getResources().getColor(R.color.gray03));
        tv3.setTextColor(getResources().getColor(R.color.gray03));
        textView.setTextColor(getResources().getColor(R.color.themetext));
    }

    @Override
    public void onHttpSuccess(int id, Message message) {
        super.onHttpSuccess(id, message);
        switch (id) {
            case 124://获取心动对象
                dismissLoading();
                SharkOffEnity sharkOffEnity = (SharkOffEnity) message.obj;
                // A refresh reply replaces every row and clears the flag, so later pages append.
                // On the append path an empty page ends load more; for example, page 3 returning
                // no users shows the end footer.
                if (refresh) {
                    myUserAdapter.replaceData(sharkOffEnity.getResult().getUserInfos());
                    myUserAdapter.notifyDataSetChanged();
                    swipe.setRefreshing(false);
                    refresh = false;
                    myUserAdapter.loadMoreComplete();
                } else {
                    myUserAdapter.addData(sharkOffEnity.getResult().getUserInfos());
                    myUserAdapter.notifyDataSetChanged();
                    myUserAdapter.loadMoreComplete();
                    if (sharkOffEnity.getResult().getUserInfos().size() == 0) {
                        myUserAdapter.loadMoreEnd();
                    }
                }

                // Runs after both paths: the blank placeholder is shown only when the adapter
                // reports no items.
                if (myUserAdapter.getItemCount() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);

                }

                break;
        }
    }

    @Override
    public void onHttpError(int id, String error) {
        super.onHttpError(id, error);

        // On any failure the spinner, the load-more footer and the loading dialog are all stopped
        // and the error text is shown. refresh is left as it was, so a retried refresh still
        // replaces the list.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (id == 124 && !refresh) {
            page--;
        }
        myUserAdapter.loadMoreFail();
        dismissLoading();
        ToastUtils.show(error);
    }
}
