/*
 * Renders user cards with a rounded avatar, a "nickname | age" line, workplace and annual income,
 * and a formatted heartbeat time. Taps on ly are passed to the item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyUserAdapter extends BaseQuickAdapter<SharkOffEnity.ResultBean.UserInfosBean, BaseViewHolder> {


    public MyUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyUserAdapter(int layoutResId, @Nullable List<SharkOffEnity.ResultBean.UserInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharkOffEnity.ResultBean.UserInfosBean bean) {
        GlideUtil.setImageRroud(mContext, (ImageView) helper.getView(R.id.imgHead), bean.getHeadImage());
        // A nickname of "Lily" with an age of 28 yields "Lily  |  28岁".
        helper.setText(R.id.tvName, bean.getNickname()+"  |  "+bean.getAge() + "岁");
        String annualEarnings="";
        // String concatenation turns any value into text, a null included.
        annualEarnings=annualEarnings+bean.getAnnualEarnings();
        helper.setText(R.id.tvContent, "工作生活地：" + bean.getWorkCity() + bean.getWorkArea() + "   " + "年收入：" + annualEarnings);
        helper.addOnClickListener(R.id.ly);
        // Any exception thrown while turning the heartbeat time into a Long or formatting it
        // leaves the time label empty, so a recycled row never keeps the previous user's time.
        try {
            helper.setText(R.id.tvTime, DateUtils.convertTimeToString(Long.valueOf(bean.getHeartBeatTime())));
        } catch (Exception e) {
            helper.setText(R.id.tvTime, "");
        }
    }
}
