/*
 * Renders activity sign-up entries: the title, cover image, sign-up count, and the activity's
 * begin and enrollment-end times formatted by DateUtils.convertTimeToStringS. A signStatus of "0"
 * labels the tvGet button 签到 and tvType 状态：未签到, and any other value shows the signed-in labels.
 * The row and tvGet are child click targets, so the hosting screen decides what a sign-in tap
 * does.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ApplyActivityBean;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyContentAdapter extends BaseQuickAdapter<ApplyActivityBean.ResultBean.AllInfoBean, BaseViewHolder> {
    public MyContentAdapter(int layoutResId, @Nullable List<ApplyActivityBean.ResultBean.AllInfoBean> data) {
        super(layoutResId, data);
    }

    public MyContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyActivityBean.ResultBean.AllInfoBean item) {
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.tvGet);
        // Every field below is read through getActivitiInfo(), so each entry needs non-null
        // activity info.
        helper.setText(R.id.tvStartTime, "活动开始报名时间:" + DateUtils.convertTimeToStringS(item.getActivitiInfo().getActivityBeginTime()));
        helper.setText(R.id.tvEndTime, "活动结束报名时间:" + DateUtils.convertTimeToStringS(item.getActivitiInfo().getEnrollEndTime()));
        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img),item.getActivitiInfo().getImage());
        helper.setText(R.id.tvNumber, "已报名人数:" + item.getActivitiInfo().getEnrollCount());
        // equals is called on signStatus itself, so it must be non-null; both branches set both
        // texts, so recycled rows never keep an old label.
        if (item.getSignStatus().equals("0")) {
            helper.setText(R.id.tvGet, "签到");
            helper.setText(R.id.tvType, "状态：未签到");
        } else {
            helper.setText(R.id.tvGet, "已签到");
            helper.setText(R.id.tvType, "状态：已签到");
        }
        helper.setText(R.id.tvTitle, item.getActivitiInfo().getTitle());
    }
}
