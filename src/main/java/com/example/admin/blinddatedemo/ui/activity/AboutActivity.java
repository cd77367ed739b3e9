/*
 * Shows a fixed about page with no data to load. The base class receives the layout id from
 * getPageLayoutID, the views are bound by ButterKnife in onCreate, and initView sets up the
 * toolbar and writes the page title.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;

/**
 * 关于界面
 */
public class AboutActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void initData() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle extras) {
        // The toolbar becomes the action bar with a back arrow and the built-in title hidden, so
        // the visible title comes from txtTitle instead.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("关于");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the page with an explicit intent that carries no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
