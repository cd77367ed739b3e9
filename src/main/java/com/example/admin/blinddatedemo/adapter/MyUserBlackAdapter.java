/*
 * Lists block-list entries with avatar, nickname and a time, plus an always-visible checkbox whose
 * checked state comes from each entry's isCheck flag. Taps on the avatar, the checkbox and lyS are
 * each reported through the item-child click listener.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.FreeBlackList;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class MyUserBlackAdapter extends BaseQuickAdapter<FreeBlackList.ResultBean.BlackListBean, BaseViewHolder> {


    public MyUserBlackAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyUserBlackAdapter(int layoutResId, @Nullable List<FreeBlackList.ResultBean.BlackListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeBlackList.ResultBean.BlackListBean bean) {
        GlideUtil.setImageRroud(mContext,(ImageView) helper.getView(R.id.imgHead),bean.getHeadPortrait());
        helper.setText(R.id.tvName,bean.getNickName());
        helper.addOnClickListener(R.id.imgHead);
        helper.setVisible(R.id.checkbox,true);
        helper.addOnClickListener(R.id.checkbox);
        // Checked state is set from the bean on every bind, so a recycled row shows this entry's
        // selection and not the one it held before.
        helper.setChecked(R.id.checkbox,bean.isCheck());
        helper.addOnClickListener(R.id.lyS);
        // If the time cannot be converted to a Long or formatted, the label is cleared instead of
        // the row failing to bind.
        try {
            helper.setText(R.id.tvTime,DateUtils.convertTimeToString(Long.valueOf(bean.getTime())));
        }catch (Exception e){
            helper.setText(R.id.tvTime,"");
        }
    }
}
