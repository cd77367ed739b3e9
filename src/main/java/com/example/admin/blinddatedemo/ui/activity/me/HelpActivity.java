/*
 * Shows a help-and-feedback screen: a question list loaded once through MyOtherPresenter.qoList, a
 * link to FeedBackActivity, and a phone number that can be dialed. The question list is filled in
 * onHttpSuccess. Dialing first asks for CALL_PHONE at runtime and places the call only after it is
 * granted.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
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
import com.example.admin.blinddatedemo.adapter.MsgAdapter;
import com.example.admin.blinddatedemo.model.bean.MsgBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.FeedBackActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.MPermissionUtils;

import java.util.HashMap;

public class HelpActivity extends SwipeBackAppCompatActivity {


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
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Replaced with a new instance on each successful question response.
     */
    private MsgAdapter msgAdapter;

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        // Questions are fetched once with an empty parameter map; nothing else on this screen
        // requests them again.
        myOtherPresenter.qoList(new HashMap<>());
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

        txtTitle.setText("帮助与反馈");
        txtSetting.setText("我要反馈");
        txtSetting.setOnClickListener(view -> {
            FeedBackActivity.startAction(this);
        });


        // Pull-to-refresh only stops the spinner at once; it sends no new request.
        swipe.setOnRefreshListener(() -> {

            swipe.setRefreshing(false);

        });

        tvPhone.setOnClickListener(view -> {
            // Request code 4 tags this CALL_PHONE request. When granted, the number shown in
            // tvPhone is dialed; when denied, a tips dialog appears instead.
            MPermissionUtils.requestPermissionsResult(this, 4, new String[]{Manifest.permission.CALL_PHONE}, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    call(tvPhone.getText().toString());
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(HelpActivity.this);
                }
            });
        });

    }
    /**
     * Dials directly with ACTION_CALL. The permission is checked again just before starting, and
     * without it the method returns silently.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_help;
    }


    public static void startAction(Context mContext) {
        mContext.startActivity(new Intent(mContext, HelpActivity.class));
    }

    @Override
    public void onHttpSuccess(int code, Message msg) {
        super.onHttpSuccess(code, msg);
        // Only results with code 197 are handled.
        if (code == 197) {
            MsgBean vipBean = (MsgBean) msg.obj;
            // When questions are present, a fresh adapter is built and filled; a null list shows
            // the blank placeholder layout instead.
            if (vipBean.getResult().getQuestions() != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                msgAdapter = new MsgAdapter(this);
                recyclerView.setAdapter(msgAdapter);
                msgAdapter.setLists(vipBean.getResult().getQuestions());
                // Change and move animations of the list items both last 300 ms.
                recyclerView.getItemAnimator().setChangeDuration(300);
                recyclerView.getItemAnimator().setMoveDuration(300);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }


        }
    }
}
