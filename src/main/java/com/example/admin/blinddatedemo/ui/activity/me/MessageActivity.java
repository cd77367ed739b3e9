package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.OtherMessage;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * 消息中心：各类消息的未读数，点开进入对应列表（进入后即算已读）
 */
public class MessageActivity extends SwipeBackAppCompatActivity {

    TextView txtTitle;
    TextView txtSetting;
    Toolbar toolbar;
    TextView tvMessageDy;
    TextView tvOnLine;
    TextView tvMessageGift;
    TextView tvMessageFW;
    TextView tvMessageActivity;
    TextView tvMessageSX;
    TextView tvMessageXD;
    TextView tvMessageHY;
    TextView tvMessageQT;
    TextView tvNumberSX;
    TextView tvNumberXD;
    TextView tvNumberHY;
    TextView tvNumberDY;
    TextView tvNumberGift;
    TextView tvNumberFW;
    TextView tvNumberAc;
    TextView tvNumberQT;
    LinearLayout lySX;
    LinearLayout lyXD;
    LinearLayout lyHY;
    LinearLayout lyDT;
    LinearLayout lyLW;
    LinearLayout lyFW;
    LinearLayout lyHD;
    LinearLayout QT;

    private MyPresenter myPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        myPresenter = new MyPresenter(this, this);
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
        txtTitle.setText("消息中心");
        lySX.setOnClickListener(v -> AllMessageActivity.startAction(this, 3));
        lyXD.setOnClickListener(v -> MyUserActivity.startAction(this));
        lyHY.setOnClickListener(v -> AllMessageActivity.startAction(this, 1));
        lyDT.setOnClickListener(v -> MyDyMessageActivity.startAction(this));
        lyLW.setOnClickListener(v -> MyGiftActivity.startAction(this, "礼物消息"));
        lyFW.setOnClickListener(v -> MyVisiterActivity.startAction(this, "访问消息"));
        lyHD.setOnClickListener(v -> MyContentActivity.startAction(this));
        QT.setOnClickListener(v -> AllMessageActivity.startAction(this, 2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("pageNum", 1);
        myPresenter.otherMessage(map);
    }

    private void show(TextView message, TextView number, int count) {
        message.setText(count > 0 ? "您有" + count + "条新消息" : "暂无新消息");
        number.setText(String.valueOf(count));
        number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        if (requestCode == 194) {
            OtherMessage otherMessage = (OtherMessage) msg.obj;
            if (otherMessage.getResult() == null || otherMessage.getResult().getMsgCount() == null) {
                return;
            }
            OtherMessage.ResultBean.MsgCountBean count = otherMessage.getResult().getMsgCount();
            show(tvMessageSX, tvNumberSX, count.getOnlineMsgCount());
            show(tvMessageXD, tvNumberXD, count.getPraiseMsgCount());
            show(tvMessageHY, tvNumberHY, count.getVipMsgCount());
            show(tvMessageDy, tvNumberDY, count.getDynamicMsgCount());
            show(tvMessageGift, tvNumberGift, count.getGiftMsgCount());
            show(tvMessageFW, tvNumberFW, count.getVisitMsgCount());
            show(tvMessageActivity, tvNumberAc, count.getActivityMsgCount());
            show(tvMessageQT, tvNumberQT, count.getOtherMsgCount());
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
