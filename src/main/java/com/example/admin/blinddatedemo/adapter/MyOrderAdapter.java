/*
 * Shows one order per row: gift image, order name and total price. The tv_wl and tv_pj views are
 * reported as separate child clicks, so the host can tell which of the two actions was tapped, and
 * on which order.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ListMyOrder;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<ListMyOrder.ResultBean.HlOrdersBean, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyOrderAdapter(int layoutResId, @Nullable List<ListMyOrder.ResultBean.HlOrdersBean> data) {
        super(layoutResId, data);
    }

    public MyOrderAdapter(@Nullable List<ListMyOrder.ResultBean.HlOrdersBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListMyOrder.ResultBean.HlOrdersBean bean) {
        helper.addOnClickListener(R.id.tv_wl);
        helper.addOnClickListener(R.id.tv_pj);
        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img),bean.getGiftImage());
        helper.setText(R.id.tvContent,bean.getName());
        // The price is appended to a yen sign and a space, so a total price of 99.5 reads "¥
        // 99.5".
        helper.setText(R.id.tvMoney,"¥ "+bean.getTotalPrice());
    }


}
