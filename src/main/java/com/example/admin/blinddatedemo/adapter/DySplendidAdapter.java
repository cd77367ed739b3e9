/*
 * Binds highlight rows for past activities: title, publish time, cover image, and view, like and
 * comment counts. Taps on the row, the like icon and its layout go to the child-click callback.
 * The like icon shows the filled image only when thumpUpStatus is "1".
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.hd.LineJCGoods;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class DySplendidAdapter extends BaseQuickAdapter<LineJCGoods.MomentList, BaseViewHolder> {

    public DySplendidAdapter(int layoutResId, @Nullable List<LineJCGoods.MomentList> data) {
        super(layoutResId, data);
    }

    public DySplendidAdapter(@Nullable List<LineJCGoods.MomentList> data) {
        super(data);
    }

    public DySplendidAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineJCGoods.MomentList item) {
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.imgGood);
        helper.addOnClickListener(R.id.lyGood);
        helper.addOnClickListener(R.id.tvShare);
        // Every field comes from getMomentInfo(), which must be non-null for each item.
        helper.setText(R.id.tvTitle, item.getMomentInfo().getTitle());
        // The publish time is a string of epoch milliseconds, and a non-numeric value makes
        // Long.parseLong throw.
        helper.setText(R.id.tvStartTime, "活动发布时间：" + DateUtils.convertTimeToString(Long.parseLong(item.getMomentInfo().getTime())));
        // Appending "" makes each count a string. Passing the bare int to setText would be taken
        // as a string resource id and fail at runtime.
        helper.setText(R.id.tvShare, item.getMomentInfo().getViewNum() + "");
        helper.setText(R.id.tvGood, item.getMomentInfo().getThumpUp() + "");
        helper.setText(R.id.tvSay, item.getMomentInfo().getCommentNum() + "");

        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img), item.getMomentInfo().getCover());
        // thumpUpStatus must be non-null. Any value other than "1" shows the unliked icon.
        if (item.getThumpUpStatus().equals("1")) {
            GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgGood), R.mipmap.good);
        } else {
            GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.imgGood), R.mipmap.good_un);
        }
    }
}
