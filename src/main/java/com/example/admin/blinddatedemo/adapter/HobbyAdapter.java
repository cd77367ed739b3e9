/*
 * Shows each hobby's name beside a checkbox whose state follows the item's staute. The row, the
 * checkbox and the label are all registered as clickable children, so taps on any of them reach
 * the host's item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;

import java.util.List;

public class HobbyAdapter extends BaseQuickAdapter<HobbiesEnity.ResultBean.HobbiesBean, BaseViewHolder> {
    public HobbyAdapter(int layoutResId, @Nullable List<HobbiesEnity.ResultBean.HobbiesBean> data) {
        super(layoutResId, data);
    }

    public HobbyAdapter(@Nullable List<HobbiesEnity.ResultBean.HobbiesBean> data) {
        super(data);
    }

    public HobbyAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holde, HobbiesEnity.ResultBean.HobbiesBean item) {

        holde.setText(R.id.tvContent, item.getName());
        holde.addOnClickListener(R.id.ly);
        holde.addOnClickListener(R.id.checkbox);
        holde.addOnClickListener(R.id.tvContent);

        // Staute 0 unchecks the box, and any other value, such as 1, checks it. Both states are
        // set because recycled rows keep the previous checkbox state.
        if (item.getStaute() == 0) {
            holde.setChecked(R.id.checkbox, false);
        } else {
            holde.setChecked(R.id.checkbox, true);
        }
    }
}
