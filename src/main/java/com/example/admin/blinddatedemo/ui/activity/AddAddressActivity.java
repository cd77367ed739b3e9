package com.example.admin.blinddatedemo.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.JsonBean;
import com.example.admin.blinddatedemo.presenter.MyOtherPresenter;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.GetJsonDataUtil;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增 / 修改 / 删除收货地址
 */
public class AddAddressActivity extends SwipeBackAppCompatActivity {

    private EditText etName;
    private EditText etPhone;
    private TextView tvAddress;
    private EditText etDetail;
    private CheckBox checkbox;
    private MyOtherPresenter myOtherPresenter;
    /** 修改时的原地址，新增时为 null */
    private AddressEnity.ResultBean.AddressesBean address;

    public static void startAction(Context context, AddressEnity.ResultBean.AddressesBean address) {
        context.startActivity(new Intent(context, AddAddressActivity.class).putExtra("address", address));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initData() {
        myOtherPresenter = new MyOtherPresenter(this, this);
        address = (AddressEnity.ResultBean.AddressesBean) getIntent().getSerializableExtra("address");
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
        TextView txtTitle = findViewById(R.id.txtTitle);
        TextView txtSetting = findViewById(R.id.txtSetting);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        tvAddress = findViewById(R.id.tvAddress);
        etDetail = findViewById(R.id.etDetail);
        checkbox = findViewById(R.id.checkbox);
        txtTitle.setText(address == null ? "新增收货地址" : "修改收货地址");
        if (address != null) {
            etName.setText(address.getName());
            etPhone.setText(address.getPhone());
            tvAddress.setText(address.getProvince() + "-" + address.getCity() + "-" + address.getArea());
            etDetail.setText(address.getDetailedAddress());
            checkbox.setChecked("1".equals(address.getDefaultAddress()));
            txtSetting.setText("删除");
            txtSetting.setOnClickListener(v -> new CommomDialog(mContext, R.style.dialog, "确定删除该收货地址吗？", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dialog.dismiss();
                        showLoading();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userId", PreferenceUtils.getValue("userId", ""));
                        map.put("id", address.getId());
                        myOtherPresenter.removeAddress(map);
                    }
                }
            }).setTitle("").setTextTwo("取消", "删除").show());
        }
        tvAddress.setOnClickListener(v -> showAreaPicker(this, tvAddress));
        findViewById(R.id.tvSubmit).setOnClickListener(v -> {
            String[] area = tvAddress.getText().toString().split("-");
            if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etPhone.getText())
                    || area.length < 3 || TextUtils.isEmpty(etDetail.getText())) {
                ToastShow("请填写完整的收货信息");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", PreferenceUtils.getValue("userId", ""));
            map.put("name", etName.getText().toString());
            map.put("phone", etPhone.getText().toString());
            map.put("province", area[0]);
            map.put("city", area[1]);
            map.put("area", area[2]);
            map.put("detailedAddress", etDetail.getText().toString());
            map.put("defaultAddress", checkbox.isChecked() ? "1" : "0");
            showLoading();
            if (address == null) {
                myOtherPresenter.saveAddressInfo(map);
            } else {
                map.put("id", address.getId());
                myOtherPresenter.updateAddress(map);
            }
        });
    }

    /**
     * 省-市-区三级选择（assets/province.json），选中后以 "省-市-区" 写入 textView
     */
    public static void showAreaPicker(Activity activity, TextView textView) {
        List<JsonBean> provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(activity, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        List<List<String>> cities = new ArrayList<>();
        List<List<List<String>>> areas = new ArrayList<>();
        for (JsonBean province : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cityNames.add(city.getName());
                cityAreas.add(city.getArea());
            }
            names.add(province.getName());
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) ->
                textView.setText(names.get(options1) + "-" + cities.get(options1).get(options2)
                        + "-" + areas.get(options1).get(options2).get(options3)))
                .setTitleText("城市选择")
                .setTitleBgColor(activity.getResources().getColor(R.color.black))
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setContentTextSize(20)
                .build();
        picker.setPicker(names, cities, areas);
        picker.show();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        dismissLoading();
        if (requestCode == 130 || requestCode == 135 || requestCode == 131) {
            ToastShow(String.valueOf(((Bean) msg.obj).getResult()));
            finish();
        }
    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        ToastShow(msg);
    }
}
