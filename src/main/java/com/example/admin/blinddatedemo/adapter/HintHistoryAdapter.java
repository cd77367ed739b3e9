/*
 * Binds each cash record into a row with a status label, the amount after the ¥ sign, and the
 * creation time formatted by DateUtils.convertTimeToString.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.RebateAll;
import com.example.admin.blinddatedemo.util.DateUtils;

import java.util.List;

public class HintHistoryAdapter extends BaseQuickAdapter<RebateAll.ResultBean.CashListBean, BaseViewHolder> {
    public HintHistoryAdapter(int layoutResId, @Nullable List<RebateAll.ResultBean.CashListBean> data) {
        super(layoutResId, data);
    }

    public HintHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateAll.ResultBean.CashListBean item) {
        // Status "2" shows "提现" (withdrawal), "1" shows "提现中" (withdrawal in progress) and "3"
        // shows "提现失败" (withdrawal failed). Any other status writes nothing to tvType.
        if (item.getStatus().equals("2")) {
            helper.setText(R.id.tvType, "提现");
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.tvType, "提现中");
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.tvType, "提现失败");
        }
        // Row taps reach the host's item-child click listener under R.id.ly.
        helper.addOnClickListener(R.id.ly);
        helper.setText(R.id.tvMoney, "¥"+item.getMoney());
        helper.setText(R.id.tvTime, DateUtils.convertTimeToString(item.getCreatTime()));
    }
}
