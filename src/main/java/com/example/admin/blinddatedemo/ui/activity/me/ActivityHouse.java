package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.activity.AddAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

/**
 * 房产认证
 */
public class ActivityHouse extends SwipeBackAppCompatActivity {

    private TextView tvArea;
    private EditText etBuildingArea;
    private EditText etUseArea;
    private CheckBox checkbox;
    private TextView tvMessage;
    private MyOtherPresenter myOtherPresenter;
    private String status = "";

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ActivityHouse.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_house;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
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
        ((TextView) findViewById(R.id.txtTitle)).setText("房产认证");
        tvArea = findViewById(R.id.tvArea);
        etBuildingArea = findViewById(R.id.etBuildingArea);
        etUseArea = findViewById(R.id.etUseArea);
        checkbox = findViewById(R.id.checkbox);
        tvMessage = findViewById(R.id.tvMessage);
        tvArea.setOnClickListener(v -> AddAddressActivity.showAreaPicker(this, tvArea));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            if (status.equals("2")) {
                ToastShow("认证中无法修改，请耐心等待审核");
                return;
            }
            String[] area = tvArea.getText().toString().split("-");
            if (area.length < 3 || TextUtils.isEmpty(etBuildingArea.getText()) || TextUtils.isEmpty(etUseArea.getText())) {
                ToastShow("请填写完整的房产信息");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("province", area[0]);
            map.put("city", area[1]);
            map.put("area", area[2]);
            map.put("buildingArea", etBuildingArea.getText().toString());
            map.put("useArea", etUseArea.getText().toString());
            map.put("isCommon", checkbox.isChecked() ? "1" : "0");
            showLoading();
            myOtherPresenter.inputHouseInfo(map);
        });
        // 查询已提交的认证资料
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", PreferenceUtils.getValue("userId", ""));
        map.put("statusCode", "4");
        myOtherPresenter.AllAuthentication(map);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 129) {
            new Commom2Dialog(mContext, R.style.dialog, "您的认证资料已提交，正在审核中，请耐心等待。", (dialog, confirm) -> finish()).show();
        } else if (requestCode == 146) {
            ListRZBean.ResultBean.HlHousesAuthenticationBean house = ((ListRZBean) msg.obj).getResult().getHlHousesAuthentication();
            if (house == null) {
                return;
            }
            status = house.getStatus();
            tvArea.setText(house.getProvince() + "-" + house.getCity() + "-" + house.getArea());
            etBuildingArea.setText(house.getBuildingArea());
            etUseArea.setText(house.getUseArea());
            checkbox.setChecked("1".equals(house.getIsCommon()));
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(status.equals("2") ? "认证中，请耐心等待" : status.equals("3") ? "已认证" : "认证失败，请修改后重新提交");
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
