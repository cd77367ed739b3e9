package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;
import com.example.admin.blinddatedemo.presenter.HomeDPresenter;
import com.example.admin.blinddatedemo.scan.RxVibrateTool;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * 摇一摇：摇动手机，随机找到几位异性
 */
public class HomeSharkActivity extends SwipeBackAppCompatActivity implements SensorEventListener {

    private TextView tvContent;
    private SensorManager sensorManager;
    private HomeDPresenter homeDPresenter;
    private boolean shaking = false;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeSharkActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_home_shark;
    }

    @Override
    protected void initData() {
        homeDPresenter = new HomeDPresenter(this, this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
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
        ((TextView) findViewById(R.id.txtTitle)).setText("摇一摇");
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shaking = false;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // 加速度明显超过重力即算摇了一次
        if (shaking || x * x + y * y + z * z < 19 * 19) {
            return;
        }
        shaking = true;
        RxVibrateTool.vibrateOnce(this, 300);
        tvContent.setText("正在为您寻找有缘人…");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        homeDPresenter.shakeOff(map);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        if (requestCode == 121) {
            SharkOffEnityNew enity = (SharkOffEnityNew) msg.obj;
            if (enity.getResult() == null || enity.getResult().getUserInfos() == null || enity.getResult().getUserInfos().isEmpty()) {
                tvContent.setText("附近暂时没有有缘人，换个时间再摇一摇");
                shaking = false;
                return;
            }
            tvContent.setText("摇一摇，遇见有缘人");
            SharkOffActivity.startAction(this, enity.getResult().getUserInfos());
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        shaking = false;
        tvContent.setText("摇一摇，遇见有缘人");
        ToastShow(msg);
    }
}
