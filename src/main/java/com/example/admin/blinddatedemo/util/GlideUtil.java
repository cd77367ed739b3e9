package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片：网络地址、本地路径、资源 id 或 Bitmap
 */
public class GlideUtil {

    public static void setImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(new RequestOptions().centerCrop()).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void setImageRroud(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 不使用缓存（同一路径的文件会被重拍覆盖）
     */
    public static void setImageNoCach(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
