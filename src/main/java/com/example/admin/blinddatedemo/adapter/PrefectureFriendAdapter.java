/*
 * Binds ranked users: nickname, province, heartbeat count, sequence number and avatar, plus a
 * collect button whose look depends on whether the heartBeat flag is "1". Taps on lyHome,
 * imgCollect and lyCollect are reported through the item-child click listener. Null beans and a
 * missing userInfo are tolerated, and any other failure is logged instead of breaking the list.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListRedPeople;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class PrefectureFriendAdapter extends BaseQuickAdapter<ListRedPeople.ResultBean.AllDateBean, BaseViewHolder> {


    public PrefectureFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PrefectureFriendAdapter(int layoutResId, @Nullable List<ListRedPeople.ResultBean.AllDateBean> data) {
        super(layoutResId, data);
    }

    public PrefectureFriendAdapter(@Nullable List<ListRedPeople.ResultBean.AllDateBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListRedPeople.ResultBean.AllDateBean bean) {
        if (bean != null) {
            try {
                helper.addOnClickListener(R.id.lyHome);
                helper.addOnClickListener(R.id.imgCollect);
                helper.addOnClickListener(R.id.lyCollect);
                // A missing userInfo gives an empty label. Otherwise appending "" turns the value
                // into text.
                helper.setText(R.id.tvUserName, bean.getUserInfo() != null ? bean.getUserInfo().getNickname() + "" : "");
                helper.setText(R.id.tvAddress, bean.getUserInfo() != null ? bean.getUserInfo().getWorkProvince() + "" : "");
                // Only the exact string "1" counts as a heartbeat; null or any other value gives
                // the gray background and the unfilled icon. Both branches set both views, so a
                // recycled row never keeps the other state.
                if (bean.getHeartBeat() != null && bean.getHeartBeat().equals("1")) {
                    helper.setBackgroundRes(R.id.lyCollect, R.drawable.home_item_tran75);
                    GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good2);
                } else {
                    helper.setBackgroundRes(R.id.lyCollect, R.drawable.home_item_gray75);
                    GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good_un2);
                }
                helper.setText(R.id.tvNumber, bean.getUserInfo() != null ? bean.getUserInfo().getHeartBeatCount() + "" : "");
                helper.setText(R.id.tvSequence, bean.getNumber() + "");
                // With no userInfo, an empty string is passed to GlideUtil as the image.
                GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgViewUser), bean.getUserInfo() != null ? bean.getUserInfo().getHeadImage() + "" : "");
            } catch (Exception e) {
                // Views set before the exception keep their new values, and the remaining views
                // keep whatever the recycled row held.
                Log.e("PrefectureFriendAdapter", "convert failed", e);

            }
        }
    }
}
