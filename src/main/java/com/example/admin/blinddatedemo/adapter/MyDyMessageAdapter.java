/*
 * Binds dynamic-message rows: the sender's rounded head image and nickname, the message content, a
 * picture loaded from the item's URL, and a formatted time. The row and the head image are child
 * click targets. A time that cannot be parsed shows as empty text instead of stopping the bind.
 */
package com.example.admin.blinddatedemo.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.DynamicMessage;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyDyMessageAdapter extends BaseQuickAdapter<DynamicMessage.ResultBean.DynamicMessageBean, BaseViewHolder> {
    public MyDyMessageAdapter(int layoutResId, @Nullable List<DynamicMessage.ResultBean.DynamicMessageBean> data) {
        super(layoutResId, data);
    }

    public MyDyMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(BaseViewHolder helper, DynamicMessage.ResultBean.DynamicMessageBean item) {
        //头像
        GlideUtil.setImageRroud(mContext, (ImageView) helper.getView(R.id.imgHead), item.getFromUserHeadImage());
        RequestOptions opts = new RequestOptions();
        // A color value is passed where a resource id is expected, which is why the ResourceType
        // lint check is suppressed on this method.
        opts.error(mContext.getResources().getColor(R.color.transparent));

        // The picture is loaded into img for every row, so the item's URL decides what img shows
        // after recycling.
        Glide.with(mContext)
                .load(item.getUrl())
                .apply(opts)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.tvName, item.getFromUserNickName());
        helper.setText(R.id.tvContent, item.getContent());
        helper.addOnClickListener(R.id.ly);
        helper.addOnClickListener(R.id.imgHead);
        try {
            // The time arrives as a string and is parsed with Long.valueOf; a null, empty or
            // non-numeric value throws, and the catch shows an empty time instead.
            helper.setText(R.id.tvTime,DateUtils.convertTimeToStringS(Long.valueOf(item.getTime())));
        }catch (Exception e){
            helper.setText(R.id.tvTime, "");
        }
    }
}
