/*
 * Binds each record into one row: an HTML line with the buyer's name, then "购买" (buys), then the
 * service name, with both names in a colored font tag. The row also shows the amount after the ¥
 * sign and the time formatted by DateUtils.convertTimeToString.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.GiftBean;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.List;

public class HintHistoryHYAdapter extends BaseQuickAdapter<GiftBean.ResultBean.VipRebateDetailBean, BaseViewHolder> {
    public HintHistoryHYAdapter(int layoutResId, @Nullable List<GiftBean.ResultBean.VipRebateDetailBean> data) {
        super(layoutResId, data);
    }

    public HintHistoryHYAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.ResultBean.VipRebateDetailBean item) {
        helper.setText(R.id.tvType, Html.fromHtml("<font color='#BBA472'>" +
                item.getBuyUserName() + "</font>" + " 购买" + " <font color='#BBA472'>" + item.getServerName() + "</font>"));
        helper.setText(R.id.tvMoney, "¥" + item.getMoney());
        // getTime is passed directly, with no String parsing as the gift adapter needs.
        helper.setText(R.id.tvTime, DateUtils.convertTimeToString(item.getTime()));
    }
}
