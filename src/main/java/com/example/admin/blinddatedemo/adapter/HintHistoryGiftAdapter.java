/*
 * Builds an HTML-styled line for each gift record. Type 0 reads as a giver sending a gift with a
 * count, and any other type reads as a purchase without a count. The amount and creation time are
 * shown the same way in both cases.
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

public class HintHistoryGiftAdapter extends BaseQuickAdapter<GiftBean.ResultBean.GiftDetailBean, BaseViewHolder> {


    public HintHistoryGiftAdapter(int layoutResId, @Nullable List<GiftBean.ResultBean.GiftDetailBean> data) {
        super(layoutResId, data);
    }

    public HintHistoryGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.ResultBean.GiftDetailBean item) {
        if (item.getType() == 0) {
            // For giver "A", gift "Rose" and number 3 the line reads "A 赠送 Rose x3" (赠送 means
            // gives). The name and the gift part are each wrapped in the same colored font tag.
            helper.setText(R.id.tvType, Html.fromHtml("<font color='#BBA472'>" +
                    item.getBeneFactorName() + "</font>" + " 赠送" + " <font color='#BBA472'>" + item.getGiftName() + " x" + item.getNumber()+"</font>"));

            helper.setText(R.id.tvMoney, "¥" + item.getReturnMoney());

            // getCreateTime returns a String that must parse as a long, because Long.parseLong
            // throws NumberFormatException otherwise.
            helper.setText(R.id.tvTime, DateUtils.convertTimeToString(Long.parseLong(item.getCreateTime())));
        } else {
            helper.setText(R.id.tvType, Html.fromHtml("<font color='#BBA472'>" +
                    item.getBeneFactorName() + "</font>" + " 购买" + " <font color='#BBA472'>" + item.getGiftName() +  "</font>"));
            helper.setText(R.id.tvMoney, "¥" + item.getReturnMoney());
            helper.setText(R.id.tvTime, DateUtils.convertTimeToString(Long.parseLong(item.getCreateTime())));
        }
    }
}
