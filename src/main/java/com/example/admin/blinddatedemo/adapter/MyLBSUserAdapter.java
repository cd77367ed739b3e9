/*
 * Fills nearby-user rows from map cloud search results. Each CloudItem's custom fields supply the
 * avatar URL under the key userImage and the name under userName, and the row also shows its
 * distance. Taps on the ly container go to the item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.amap.api.services.cloud.CloudItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyLBSUserAdapter extends BaseQuickAdapter<CloudItem, BaseViewHolder> {
    public MyLBSUserAdapter(int layoutResId){
        super(layoutResId);
    }

    public MyLBSUserAdapter(int layoutResId, @Nullable List<CloudItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudItem bean) {
        helper.addOnClickListener(R.id.ly);

        GlideUtil.setImageRroud(mContext, (ImageView) helper.getView(R.id.imgHead),
                bean.getCustomfield().get("userImage"));
        helper.setText(R.id.tvName, bean.getCustomfield().get("userName"));
        helper.addOnClickListener(R.id.ly);
        // Distance is printed with a metre suffix, so a distance of 350 shows as "350m".
        helper.setText(R.id.tvJL,bean.getDistance()+"m");
    }
}
