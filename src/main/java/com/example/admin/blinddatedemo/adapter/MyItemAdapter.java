/*
 * Binds each MyItemEnity to a row of the given layout: its image is loaded through GlideUtil into
 * the img view and its text goes into txt. Taps on the ly container are reported to the adapter's
 * item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MyItemEnity;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyItemAdapter extends BaseQuickAdapter<MyItemEnity, BaseViewHolder> {
    public MyItemAdapter(int layoutResId){
        super(layoutResId);
    }
    public MyItemAdapter(int layoutResId, @Nullable List<MyItemEnity> data) {
        super(layoutResId, data);
    }
    public MyItemAdapter(@Nullable List<MyItemEnity> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyItemEnity item) {
        // The click is registered on every bind, so the host learns which row's ly was tapped
        // through BaseQuickAdapter's child-click callback.
        helper.addOnClickListener(R.id.ly);
        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img),item.getImg());
        helper.setText(R.id.txt,item.getText());
    }
}
