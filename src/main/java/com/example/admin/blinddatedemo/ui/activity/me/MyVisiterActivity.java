/*
 * Shows a paged list of users fetched through MyOtherPresenter, with three tabs, pull-to-refresh
 * and load-more. initData builds one shared request map (userId, statusCode, indexPage), fires the
 * first listVisiter call and sends a separate vooMessage request. initView wires the tabs, the
 * swipe gesture and the adapter's load-more to change that same map and call listVisiter again.
 * Replies arrive in onHttpSuccess and onHttpError. There the refresh flag decides whether a page
 * replaces or extends the adapter data, and whether a failed page number is rolled back.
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
import com.example.admin.blinddatedemo.adapter.MyUserAdapter;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnity;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVisiterActivity extends SwipeBackAppCompatActivity {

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
    private MyOtherPresenter myOtherPresenter;
    /**
     * Request parameters for every listVisiter call; handlers change only statusCode and
     * indexPage, so the userId stored in initData carries through all later requests.
     */
    private HashMap<String, Object> map = new HashMap();
    /**
     * Page number starting at 1: reset to 1 on a tab switch or pull-to-refresh, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    private int indexPage = 1;
    private String title = "";

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // getStringExtra gives null when the extra is absent, as after startAction(Context);
        // initView checks for null and empty before using it.
        title = getIntent().getStringExtra("title");
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        // Status 2 is the same value the tv1 tab sends, and tv1 is the tab initView highlights
        // first.
        map.put("statusCode", 2);
        map.put("indexPage", indexPage);
        myOtherPresenter.listVisiter(map);

        // This local map shadows the field, so the vooMessage parameters (statusCode 6, page 1)
        // leave the shared listVisiter parameters untouched.
        HashMap map = new HashMap();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", 6);
        map.put("indexPage", 1);
        myOtherPresenter.vooMessage(map);

    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_visiter;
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
        // A missing or empty extra falls back to the default "访问记录" caption.
        if (title != null && !title.equals("")) {
            txtTitle.setText(title);
        } else {
            txtTitle.setText("访问记录");
        }
        //创建测试数据
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        //布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //创建适配器
        myUserAdapter = new MyUserAdapter(R.layout.item_my_user);
        //设置适配器
        recyclerView.setAdapter(myUserAdapter);
        //修改文字颜色
        initTextView(tv1);
        // A tab click highlights itself, resets to page 1 and sets refresh so the reply replaces
        // the list instead of appending to it. tv1 and tv2 differ only in statusCode, 2 versus 1.
        tv1.setOnClickListener(v -> {
            initTextView(tv1);
            showLoading();
            indexPage = 1;
            refresh = true;
            map.put("statusCode", 2);
            map.put("indexPage", indexPage);
            myOtherPresenter.listVisiter(map);
        });
        tv2.setOnClickListener(v -> {
            showLoading();
            initTextView(tv2);
            indexPage = 1;
            refresh = true;
            map.put("statusCode", 1);
            map.put("indexPage", indexPage);
            myOtherPresenter.listVisiter(map);
        });
        // This tab only moves the highlight; it sends no request, so the list still shows the
        // previous tab's data.
        tv3.setOnClickListener(v -> {
            initTextView(tv3);
        });


        // 上拉加载监听
        myUserAdapter.setOnLoadMoreListener(() -> {
            // refresh is left as it is, false after an earlier reply, so the new page is appended.
            // From page 1 this asks for page 2; if that fails, onHttpError sets it back to 1.
            indexPage++;
            map.put("indexPage", indexPage);
            myOtherPresenter.listVisiter(map);
        });
        //条目点击
        myUserAdapter.setOnItemChildClickListener((adapter, view, position) -> HomeDetailsActivity.startAction(MyVisiterActivity.this, myUserAdapter.getData().get(position).getId()));
        //下拉刷新
        swipe.setOnRefreshListener(() -> {
            // statusCode is not touched, so this reloads page 1 of whichever tab was chosen last.
            refresh = true;
            indexPage = 1;
            map.put("indexPage", indexPage);
            myOtherPresenter.listVisiter(map);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MyVisiterActivity.class));
    }

    /**
     * The title travels as the "title" extra that initData reads.
     */
    public static void startAction(Context context, String title) {
        context.startActivity(new Intent(context, MyVisiterActivity.class).putExtra("title", title));
    }

    /**
     * 修改文字颜色
     *
     * @param textView
     */
    public void initTextView(TextView textView) {
        // All three tabs are reset to gray03 before the chosen one gets themetext, so only one tab
        // looks selected at a time.
        tv1.setTextColor(getResources().getColor(R.color.gray03));
        tv2.setTextColor(getResources().getColor(R.color.gray03));
        tv3.setTextColor(getResources().getColor(R.color.gray03));
        textView.setTextColor(getResources().getColor(R.color.themetext));
    }

    @Override
    public void onHttpSuccess(int typeCode, Message message) {
        super.onHttpSuccess(typeCode, message);
        dismissLoading();
        // Only 0xAB replies change the list; any other success just dismisses loading and stops
        // the swipe spinner below.
        if (typeCode == 0xAB) {
            SharkOffEnity sharkOffEnity = (SharkOffEnity) message.obj;
            dismissLoading();
            // On a refresh the page replaces the data and the flag is cleared, so the next
            // load-more appends.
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
                // An empty page marks the end of the data and the adapter stops asking for more; a
                // non-empty page keeps load-more on.
                if (sharkOffEnity.getResult().getUserInfos().size() == 0) {
                    myUserAdapter.loadMoreEnd();
                }
            }
            // The blank placeholder layout is shown only when the adapter holds no rows after the
            // update.
            if (myUserAdapter.getItemCount() > 0) {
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
    public void onHttpError(int typeCode, String msg) {
        super.onHttpError(typeCode, msg);
        dismissLoading();
        // Only a failed load-more (refresh false) rolls indexPage back, so the next attempt asks
        // for the same page again. A failed refresh leaves page 1 and refresh still true, so the
        // next success still replaces the list.
        if (typeCode == 0xAB && !refresh) {
            indexPage--;
            map.put("indexPage", indexPage);
            myUserAdapter.loadMoreFail();
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

}
