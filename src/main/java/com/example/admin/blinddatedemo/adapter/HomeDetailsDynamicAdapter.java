/*
 * Declares an adapter over DynamicEnity items with the three usual BaseQuickAdapter constructors.
 * Its convert binds nothing, so every row shows the inflated layout unchanged, whatever the item
 * holds.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.model.bean.DynamicEnity;

import java.util.List;

public class HomeDetailsDynamicAdapter extends BaseQuickAdapter<DynamicEnity,BaseViewHolder> {
    public HomeDetailsDynamicAdapter(int layoutResId, @Nullable List<DynamicEnity> data) {
        super(layoutResId, data);
    }

    public HomeDetailsDynamicAdapter(@Nullable List<DynamicEnity> data) {
        super(data);
    }

    public HomeDetailsDynamicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holde, DynamicEnity item) {

    }
}
