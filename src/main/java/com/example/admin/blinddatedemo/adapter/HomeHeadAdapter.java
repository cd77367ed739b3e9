/*
 * Shows each string as the text of tv1 and registers the ly container as a child click target, so
 * what a tap does is left to the adapter's child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;

import java.util.List;

public class HomeHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = -1;

    public HomeHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeHeadAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public HomeHeadAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Without this registration, taps on ly would not reach the item child click listener.
        helper.addOnClickListener(R.id.ly);
        helper.setText(R.id.tv1, item);
    }
}
