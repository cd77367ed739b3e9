/*
 * Renders shake-result user cards: rounded avatar, a "nickname | age" line, workplace and income.
 * Taps on ly go to the item-child click listener, and no time is shown.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class SharkOffAdapter extends BaseQuickAdapter<SharkOffEnityNew.ResultBean.UserInfosBean, BaseViewHolder> {

    public SharkOffAdapter(int layoutResId) {
        super(layoutResId);
    }
    public SharkOffAdapter(int layoutResId, @Nullable List<SharkOffEnityNew.ResultBean.UserInfosBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SharkOffEnityNew.ResultBean.UserInfosBean bean) {
        helper.addOnClickListener(R.id.ly);
        GlideUtil.setImageRroud(mContext,(ImageView) helper.getView(R.id.imgHead),bean.getHeadImage());
        helper.setText(R.id.tvName,bean.getNickname()+"  |  "+bean.getAge() + "岁");
        String m="";
        // A null annual income leaves the income text empty instead of printing "null".
        if (bean.getAnnualEarnings() != null) {
            m=""+bean.getAnnualEarnings();
        }
    helper.setText(R.id.tvContent,"工作生活地："+bean.getWorkCity()+bean.getWorkArea()+"   "+"年收入："+m);
        // The time label is hidden on every bind, so this list never shows it.
        helper.setVisible(R.id.tvTime,false);
    }

}
