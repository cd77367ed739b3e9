package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.WHYEnity;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;

import java.util.ArrayList;

/**
 * 新增问候语（type 0）或修改当前使用的问候语（type 1）
 */
public class AddWHYActivity extends SwipeBackAppCompatActivity {

    private int type;
    private WHYEnity whyEnity;

    public static void startAction(Context context, int type) {
        context.startActivity(new Intent(context, AddWHYActivity.class).putExtra("type", type));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_why;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        try {
            whyEnity = (WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (whyEnity == null || whyEnity.getStrings() == null || whyEnity.getStrings().isEmpty()) {
            whyEnity = new WHYEnity();
            whyEnity.setStrings(Enity.why);
        }
        whyEnity.setStrings(new ArrayList<>(whyEnity.getStrings()));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText(type == 0 ? "新增问候语" : "修改问候语");
        TextView txtSetting = findViewById(R.id.txtSetting);
        EditText etContent = findViewById(R.id.etContent);
        if (type == 1) {
            etContent.setText(whyEnity.getStrings().get(0));
        }
        txtSetting.setText("保存");
        txtSetting.setOnClickListener(v -> {
            String text = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastShow("问候语不能为空");
                return;
            }
            if (type == 1) {
                whyEnity.getStrings().set(0, text);
            } else {
                whyEnity.getStrings().add(text);
            }
            MySharedPreferences.setData(WHYEnity.sharedPreferences, whyEnity);
            finish();
        });
    }
}
