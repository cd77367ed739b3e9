/*
 * Binds a list of media URL strings into cells with Glide, and the single type value decides both
 * whether the video marker shows and what a tap does. Each bind loads the URL center-cropped with
 * an error placeholder, skips Glide's memory cache but caches everything on disk, then sets the
 * adapter-wide child click listener. A tap on the image opens the photo viewer with the whole list
 * and the tapped position, or, for any nonzero type, opens the video player with the first URL in
 * the list.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.ui.activity.PhotoActivity;
import com.example.admin.blinddatedemo.ui.activity.ShowVideoActivity;

import java.util.List;

public class HomeDetailsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this, so adapters built any other way stay in
     * picture mode; every value except 0 is handled as video.
     */
    private int type = 0;//0--图片，1--视频

    public HomeDetailsPictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeDetailsPictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public HomeDetailsPictureAdapter(int layoutResId, @Nullable List<String> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public HomeDetailsPictureAdapter(@Nullable List<String> data) {
        super(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.img);
        RequestOptions opts = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.girl3)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(item)
                .apply(opts)
                .into((ImageView) helper.getView(R.id.img));
        // Both branches set visibility because holders are recycled between picture and video
        // rows.
        if (type == 0) {
            helper.setVisible(R.id.imgIsVideo, false);
        } else {
            helper.setVisible(R.id.imgIsVideo, true);
        }
        // The listener reads type and getData() when the tap happens, not when the row is bound.
        setOnItemChildClickListener((adapter, view, position) -> {
            //展示图片
            if (type == 0) {
                PhotoActivity.startAction(mContext, getData(), position);
            } else {//展示视频
                // The tapped position is not used here: video mode always plays the list's first
                // URL.
                ShowVideoActivity.startAction(mContext, getData().get(0));
            }
        });
    }

}
