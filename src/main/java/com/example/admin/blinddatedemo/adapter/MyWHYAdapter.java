/*
 * Shows one plain string per row in tvContent and reports taps on the row's checkbox to the
 * item-child click listener. The checkbox's checked state is not set during binding.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;

import java.util.List;

public class MyWHYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyWHYAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyWHYAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public MyWHYAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tvContent,s);
        helper.addOnClickListener(R.id.checkbox);
    }
}
