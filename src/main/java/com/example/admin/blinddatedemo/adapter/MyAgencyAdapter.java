/*
 * Binds user rows for the agency list: a rounded head image via GlideUtil, nickname, age, shown
 * user id, agency count, and the registration time formatted by DateUtils. The row and the head
 * image are child click targets. The imgIsVip badge shows when the VIP name contains "红娘" anywhere
 * and is hidden otherwise.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MyAgency;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyAgencyAdapter extends BaseQuickAdapter<MyAgency.ResultBean.UserInfosBean, BaseViewHolder> {
    public MyAgencyAdapter(int layoutResId, @Nullable List<MyAgency.ResultBean.UserInfosBean> data) {
        super(layoutResId, data);
    }

    public MyAgencyAdapter(@Nullable List<MyAgency.ResultBean.UserInfosBean> data) {
        super(data);
    }

    public MyAgencyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAgency.ResultBean.UserInfosBean item) {
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.imgHead);
        //头像
        GlideUtil.setImageRroud(mContext, (ImageView) helper.getView(R.id.imgHead), item.getHeadImage());
        helper.setText(R.id.tvName, item.getNickname());
        // Appending "" turns the number into text; BaseViewHolder's setText with a plain int would
        // treat it as a string resource id.
        helper.setText(R.id.tvAge, item.getAge() + "");
        helper.setText(R.id.tvId, item.getShowUserId());
        helper.setText(R.id.tvNumber, item.getAgencyCount() + "");
        helper.setText(R.id.tvTime, DateUtils.convertTimeToString(item.getRegisterTime()));
        helper.addOnClickListener(R.id.ly);
        // contains matches a substring, so any VIP name that includes "红娘" shows the badge; a null
        // VIP name throws.
        if (item.getVipName().contains("红娘"))
            helper.setVisible(R.id.imgIsVip, true);
        else
            helper.setVisible(R.id.imgIsVip, false);
    }
}
