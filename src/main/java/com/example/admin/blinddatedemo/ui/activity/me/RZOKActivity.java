package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * 实名认证结果：审核中或已认证时显示已提交的身份信息
 */
public class RZOKActivity extends SwipeBackAppCompatActivity {

    private TextView tvMessage;
    private TextView tvName;
    private TextView tvIdCard;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, RZOKActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_rzok;
    }

    @Override
    protected void initData() {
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
        ((TextView) findViewById(R.id.txtTitle)).setText("实名认证");
        tvMessage = findViewById(R.id.tvMessage);
        tvName = findViewById(R.id.tvName);
        tvIdCard = findViewById(R.id.tvIdCard);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", "1");
        new MyOtherPresenter(this, this).AllAuthentication(map);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        if (requestCode == 146) {
            ListRZBean.ResultBean.IdentityApproveBean identity = ((ListRZBean) msg.obj).getResult().getIdentityApprove();
            if (identity == null) {
                return;
            }
            tvMessage.setText("3".equals(identity.getStatus()) ? "您已通过实名认证" : "实名认证审核中，请耐心等待");
            tvName.setText("姓名：" + identity.getName());
            tvIdCard.setText("身份证号：" + identity.getIdCardNum());
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
