/*
 * Binds invited users: rounded avatar, nickname, display id and a formatted registration time.
 * Taps on ly are sent to the item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MyYQEnity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyYQAdapter extends BaseQuickAdapter<MyYQEnity.ResultBean.UserInfosBean, BaseViewHolder> {
    public MyYQAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyYQAdapter(int layoutResId, @Nullable List<MyYQEnity.ResultBean.UserInfosBean> data) {
        super(layoutResId, data);
    }

    public MyYQAdapter(@Nullable List<MyYQEnity.ResultBean.UserInfosBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyYQEnity.ResultBean.UserInfosBean bean) {
        GlideUtil.setImageRroud(mContext,(ImageView) helper.getView(R.id.imgHead),bean.getHeadImage());
        helper.setText(R.id.tvName,bean.getNickname());
        helper.setText(R.id.tvId,bean.getShowUserId());
        // The count and the VIP badge are hidden on every bind, so this list never shows them,
        // even if the layout shows them by default.
        helper.setVisible(R.id.tvNumber,false);
        // Unlike the heartbeat times in the other user lists, the registration time is passed
        // straight to DateUtils, with no fallback if formatting throws.
        helper.setText(R.id.tvTime, DateUtils.convertTimeToString(bean.getRegisterTime()));
        helper.addOnClickListener(R.id.ly);
        helper.setVisible(R.id.imgIsVip,false);
    }
}
