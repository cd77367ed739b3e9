/*
 * Displays one string per row in tvRZ and reports taps on the ly container through the item-child
 * click listener. The host can then tell which entry was chosen from its position.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;

import java.util.List;

public class OtherRZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OtherRZAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OtherRZAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public OtherRZAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tvRZ,s);
        helper.addOnClickListener(R.id.ly);
    }
}
