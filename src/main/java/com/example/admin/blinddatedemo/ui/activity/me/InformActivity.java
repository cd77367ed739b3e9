/*
 * Lets the user toggle three message notifications. Each is stored in preferences as a "1" or "0"
 * string, where a missing key means on. Each click is reported to the server through
 * messageSetting with a per-switch statusCode: 3 for switchInf, 1 for switchLove, 2 for switchSee.
 * The inform switch also registers or clears the push alias. Stored values are flipped on each
 * click rather than copied from the switch, so they stay matched only because initView starts both
 * from the same value.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * @ClassName InformActivity
 * @Description 消息设置
 **/
public class InformActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switchInf)
    Switch switchInf;
    @BindView(R.id.switchSee)
    Switch switchSee;
    @BindView(R.id.switchLove)
    Switch switchLove;
    private MyOtherPresenter myOtherPresenter;
    /**
     * Shared request body: userId is put once in initData and statusCode is replaced on each
     * click, so a request carries userId plus the code of the switch just clicked, but not its new
     * on/off state.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        map.put("userId", PreferenceUtils.getValue("userId", ""));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        // Missing keys default to "1", so every switch starts checked on a first visit.
        switchInf.setChecked(setSw(PreferenceUtils.getValue("switchInf", "1")));
        switchLove.setChecked(setSw(PreferenceUtils.getValue("switchLove", "1")));
        switchSee.setChecked(setSw(PreferenceUtils.getValue("switchSee", "1")));
        txtTitle.setText("消息设置");
        switchInf.setOnClickListener(view ->
        {
            // The switch toggles before the click listener runs, so isChecked is already the new
            // state.
            if (switchInf.isChecked()) {
               Log.e("消息", "开启");
               // Sets the push alias to the userId when turned on, and to an empty alias when
               // turned off.
               JPushInterface.setAlias(this, 0, PreferenceUtils.getValue("userId", ""));
            } else {
                JPushInterface.setAlias(this, 0, "");
            }
            map.put("statusCode", 3);
            myOtherPresenter.messageSetting(map);
            // Flips the stored value, so "1" becomes "0" and back, instead of saving isChecked.
            PreferenceUtils.commit("switchInf", changeText(PreferenceUtils.getValue("switchInf", "1")));
        });

        switchLove.setOnClickListener(view ->
        {
            map.put("statusCode", 1);
            myOtherPresenter.messageSetting(map);
            PreferenceUtils.commit("switchLove", changeText(PreferenceUtils.getValue("switchLove", "1")));
        });
        switchSee.setOnClickListener(view ->
        {
            map.put("statusCode", 2);
            myOtherPresenter.messageSetting(map);
            PreferenceUtils.commit("switchSee", changeText(PreferenceUtils.getValue("switchSee", "1")));
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_inform;
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, InformActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns "1" only for "0"; any other text, including "1", yields "0".
     */
    public String changeText(String ztxt) {
        if (ztxt.equals("0")) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Only the exact text "1" counts as on.
     */
    public boolean setSw(String s) {
        if (s.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
