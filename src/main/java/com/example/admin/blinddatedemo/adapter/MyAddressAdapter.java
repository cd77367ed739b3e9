/*
 * Shows saved delivery addresses: the receiver name, the phone, and province, city, area and
 * detail joined after fixed labels, with tvChange, the row and the checkbox registered as child
 * click targets. A defaultAddress of "1" shows the tvMR marker and sets the bean's check flag
 * while binding.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<AddressEnity.ResultBean.AddressesBean, BaseViewHolder> {
    public MyAddressAdapter(int layoutResId, @Nullable List<AddressEnity.ResultBean.AddressesBean> data) {
        super(layoutResId, data);
    }

    public MyAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEnity.ResultBean.AddressesBean item) {
        helper.addOnClickListener(R.id.tvChange);
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.checkbox);
        helper.setText(R.id.tvName, "收货人：" + item.getName());
        helper.setText(R.id.tvPhone, "" + item.getPhone());
        helper.setText(R.id.tvAddress, "收货地址：" + item.getProvince() +
                item.getCity() + item.getArea() + item.getDetailedAddress());
        // equals is called on defaultAddress itself, so it must be non-null.
        if (item.getDefaultAddress().equals("1")) {
            //默认
            helper.setVisible(R.id.tvMR, true);
            // Binding writes to the data item: a default address becomes checked whenever it is
            // bound, and the else branch leaves the flag as it was.
            item.setCheck(true);
        } else {
            helper.setVisible(R.id.tvMR, false);
        }
    }

}
