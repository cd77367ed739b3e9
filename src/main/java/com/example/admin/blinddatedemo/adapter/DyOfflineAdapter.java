/*
 * Binds offline activity rows: title, cover image, start and end times, and a status button whose
 * text and colour follow the activity status. Taps on the row and on the button go to the
 * child-click callback. Status "1" with enrollStatus 1 shows the enrolled state, status "1"
 * otherwise shows the open sign-up state, "2", "3" and any other status show fixed gray labels.
 */
package com.example.admin.blinddatedemo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoods;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

/**
 * 线下活动
 */
public class DyOfflineAdapter extends BaseQuickAdapter<LineOffGoods.ResultBean.ActivityInfoListBean, BaseViewHolder> {

    public DyOfflineAdapter(int layoutResId, @Nullable List<LineOffGoods.ResultBean.ActivityInfoListBean> data) {
        super(layoutResId, data);
    }

    public DyOfflineAdapter(@Nullable List<LineOffGoods.ResultBean.ActivityInfoListBean> data) {
        super(data);
    }

    public DyOfflineAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, LineOffGoods.ResultBean.ActivityInfoListBean item) {
        // tvType is registered for clicks in every state, so the click handler must check the
        // item's status itself, because gray labels are still clickable.
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.tvType);
        // getStatus is compared as a string, so it must not be null. Any value other than "1", "2"
        // or "3", for example "4", falls through to the ended label.
        if (item.getStatus().equals("1")) {
            if (item.getEnrollStatus() == 1) {
                helper.setText(R.id.tvType, "已报名");
                // Every branch sets both the text and the background, so a recycled button never
                // keeps the colour from another status.
                helper.setBackgroundRes(R.id.tvType, R.color.gray03);
            }else{
                helper.setText(R.id.tvType, "报名");
                helper.setBackgroundRes(R.id.tvType, R.color.themetext);
            }
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.tvType, "截止报名");
            helper.setBackgroundRes(R.id.tvType, R.color.gray03);
        } else if (item.getStatus().equals("3")) {
            helper.setText(R.id.tvType, "进行中");
            helper.setBackgroundRes(R.id.tvType, R.color.gray03);
        } else {
            helper.setText(R.id.tvType, "已结束");
            helper.setBackgroundRes(R.id.tvType, R.color.gray03);
        }
        helper.setText(R.id.tvTitle, item.getTitle());
        // Both timestamps are strings parsed with Long.valueOf, so a missing or non-numeric value
        // throws here, because nothing catches the error.
        helper.setText(R.id.tvStartTime, "活动开始时间:" + DateUtils.convertTimeToString(Long.valueOf(item.getActivityBeginTime())));
        helper.setText(R.id.tvEndTime, "活动结束时间:" + DateUtils.convertTimeToString(Long.valueOf(item.getEnrollEndTime())));
        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img), item.getImage());
    }
}
