/*
 * Binds user profile rows for a list: nickname, age, constellation, distance, introduction,
 * avatar, collect icon and VIP badge. Each row shows either a still avatar or a video player,
 * depending on whether the user has a video URL. Taps on the collect, get, home and related views
 * go to the adapter's child-click listener. Any exception during binding is caught, so a row keeps
 * whatever was set before it.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class ActivityDialogAdapter extends BaseQuickAdapter<HomeList.ResultBean.UserInfoListBean.UserInfoBean, BaseViewHolder> {

    public ActivityDialogAdapter(int layoutResId, @Nullable List<HomeList.ResultBean.UserInfoListBean.UserInfoBean> data) {
        super(layoutResId, data);
    }

    public ActivityDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeList.ResultBean.UserInfoListBean.UserInfoBean item) {

        if (item != null) {
            try {
                // Registering the ids makes taps on these views go to the child-click callback
                // instead of the row click, and the callback can tell them apart by id.
                helper.addOnClickListener(R.id.tvCl);
                helper.addOnClickListener(R.id.tvGet);
                helper.addOnClickListener(R.id.lyHome);
                helper.addOnClickListener(R.id.imgCollect);
                helper.addOnClickListener(R.id.lyCollect);
                helper.setText(R.id.tvUserName, "" + item.getNickname());
                // An st of 0 shows the unfilled good_un2 icon, and any other value shows the
                // filled good2 icon.
                if (item.getSt() == 0) {
                    GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good_un2);
                } else {
                    GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgCollect), R.mipmap.good2);
                }
                // For example, age 25, constellation Leo and distance 300 give "   25岁    |
                // Leo     |      300m". Distance is shown in metres as received, without
                // conversion.
                helper.setText(R.id.tvMessage, "   " + item.getAge() + "岁    |      " + item.getConstellation() + "     |      " + item.getDistance() + "m");
                helper.setText(R.id.tvContent, "" + item.getSelfIntroduction());
                GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgViewUser), "" + item.getHeadImage());
                // The badge is hidden only when associatorType equals "1". A null or any other
                // value shows it.
                if (item.getAssociatorType() != null && item.getAssociatorType().equals("1")) {
                    helper.setVisible(R.id.imgVip, false);
                } else {
                    helper.setVisible(R.id.imgVip, true);
                }
                // Both visibilities are set on every branch, because recycled rows may still have
                // the other view showing from an earlier item.
                if (item.getVisualizeVideo() != null && !item.getVisualizeVideo().equals("")) {
                    helper.setVisible(R.id.imgViewUser, false);
                    helper.setVisible(R.id.Layout_Item_Video_JzVdStd, true);
                    JzvdStd jz = (JzvdStd) helper.getView(R.id.Layout_Item_Video_JzVdStd);
                    jz.setUp(item.getVisualizeVideo(), "", 0);
                    // The video URL is also passed to Glide as the thumbnail source, so the
                    // player's preview frame is loaded from the video itself.
                    GlideUtil.setImage(mContext, jz.thumbImageView, item.getVisualizeVideo());
                } else {
                    helper.setVisible(R.id.imgViewUser, true);
                    helper.setVisible(R.id.Layout_Item_Video_JzVdStd, false);
                }
            } catch (Exception e) {
            }
        }
    }
}
