/*
 * Shows a fixed list of users passed in through the intent, under a toolbar with a fixed title. A
 * click on a row's child view opens that user's details. No requests are made: initData takes the
 * list from the "userInfoBeans" extra before initView hands it to the adapter, and pull-to-refresh
 * only hides the spinner.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.SharkOffAdapter;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SharkOffActivity extends SwipeBackAppCompatActivity {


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


    /**
     * The empty default is overwritten in initData by the extra, which is null when the extra is
     * absent.
     */
    private List<SharkOffEnityNew.ResultBean.UserInfosBean> mUserInfoBeans = new ArrayList<>();
    private SharkOffAdapter sharkOffAdapter;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_shark_off;
    }

    @Override
    protected void initData() {
        mUserInfoBeans = (List<SharkOffEnityNew.ResultBean.UserInfosBean>) getIntent().getSerializableExtra("userInfoBeans");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }


        txtTitle.setText("摇一摇");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click handler reads mUserInfoBeans at the adapter position, so the rows must stay in
        // this list's order.
        sharkOffAdapter = new SharkOffAdapter(R.layout.item_my_user, mUserInfoBeans);
        recyclerView.setAdapter(sharkOffAdapter);


        sharkOffAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The user id is turned into a string before it is handed to the details screen.
            HomeDetailsActivity.startAction(SharkOffActivity.this, mUserInfoBeans.get(position).getId() + "");
        });


        // Nothing is reloaded; the spinner is stopped at once.
        swipe.setOnRefreshListener(() -> {
            swipe.setRefreshing(false);

        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The cast succeeds only if the list's class implements Serializable.
     */
    public static void startAction(Context context, List<SharkOffEnityNew.ResultBean.UserInfosBean> list) {
        context.startActivity(new Intent(context, SharkOffActivity.class).putExtra("userInfoBeans", (Serializable) list));
    }


}
