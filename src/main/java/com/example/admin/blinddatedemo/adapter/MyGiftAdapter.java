/*
 * Lists gift records as a styled sentence plus the total price and creation time. A statusCode of
 * "1" renders 赠送 followed by the recipient, gift name and "xN" in gold HTML color; any other value
 * puts the giver in gold before 赠送 and the gift. The price gets a ¥ prefix, and createTime is
 * turned into text and then parsed as a long.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MyGiftEnity;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.List;

public class MyGiftAdapter extends BaseQuickAdapter<MyGiftEnity.ResultBean.ListInfoBean, BaseViewHolder> {
    public MyGiftAdapter(int layoutResId, @Nullable List<MyGiftEnity.ResultBean.ListInfoBean> data) {
        super(layoutResId, data);
    }

    public MyGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGiftEnity.ResultBean.ListInfoBean item) {
        // Only the row is registered as a child click target; the text parts of a row have no
        // separate targets.
        helper.addOnClickListener(R.id.ly);
        if(item.getStatusCode().equals("1"))//0已收到1已送出
            helper.setText(R.id.tvType, Html.fromHtml(" 赠送 <font color='#BBA472'>" + item.getBeBeneFactorName() + " " + item.getGiftName() + " x" + item.getNumber() + "</font>"));
        else
            helper.setText(R.id.tvType, Html.fromHtml("<font color='#BBA472'>" + item.getBeneFactorName() + "</font> 赠送 <font color='#BBA472'>" + item.getGiftName() + " x" + item.getNumber() + "</font>"));
        // Concatenation turns the price into text, e.g. 99 becomes "¥99".
        helper.setText(R.id.tvMoney, "¥" + item.getTotalPrice());
        // Prefixing "" lets parseLong accept createTime whether it is a number or a numeric
        // string; a non-numeric value throws, because nothing here catches it.
        helper.setText(R.id.tvTime, DateUtils.convertTimeToString(Long.parseLong("" + item.getCreateTime())));
    }
}
