/*
 * Lists AMap POI search results as one line each, formatted as snippet then title in parentheses,
 * and registers that text view as the child click target so a tap reports the chosen place's
 * position.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public MapAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    public MapAdapter(@Nullable List<PoiItem> data) {
        super(data);
    }

    public MapAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // Example: snippet "X Road 1" and title "Park" give "X Road 1(Park)".
        helper.setText(R.id.address_tv, item.getSnippet()+"("+item.getTitle()+")");
        helper.addOnClickListener(R.id.address_tv);
    }
}
