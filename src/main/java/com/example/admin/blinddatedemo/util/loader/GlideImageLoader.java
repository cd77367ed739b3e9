package com.example.admin.blinddatedemo.util.loader;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.example.admin.blinddatedemo.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Glide 加载；头像未通过审核时（isShow）以灰度显示
 */
public class GlideImageLoader extends ImageLoader {

    private final boolean isShow;

    public GlideImageLoader() {
        this(false);
    }

    public GlideImageLoader(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (isShow) {
            ColorMatrix gray = new ColorMatrix();
            gray.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(gray));
        }
        GlideUtil.setImage(context, imageView, path);
    }
}
