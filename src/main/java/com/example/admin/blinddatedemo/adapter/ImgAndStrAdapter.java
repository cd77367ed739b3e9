/*
 * Binds image-and-caption entries: GlideUtil loads the image path, the caption is set, lyItem is
 * registered for child clicks, and the view element is hidden only for the entry whose text is
 * exactly "摇一摇".
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.ImgAndStrEnity;
import com.example.admin.blinddatedemo.util.GlideUtil;

import java.util.List;

public class ImgAndStrAdapter extends BaseQuickAdapter<ImgAndStrEnity, BaseViewHolder> {
    public ImgAndStrAdapter(int layoutResId, @Nullable List<ImgAndStrEnity> data) {
        super(layoutResId, data);
    }

    public ImgAndStrAdapter(@Nullable List<ImgAndStrEnity> data) {
        super(data);
    }

    public ImgAndStrAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgAndStrEnity item) {
        GlideUtil.setImage(mContext, (ImageView) helper.getView(R.id.img), item.getImgPath());
        helper.setText(R.id.text, item.getText());
        helper.addOnClickListener(R.id.lyItem);
        // equals is called on the text itself, so every entry needs non-null text; all other
        // captions keep the view visible.
        helper.setVisible(R.id.view, !item.getText().equals("摇一摇"));
    }
}
