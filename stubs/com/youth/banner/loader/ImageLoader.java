// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library: the
// app's loader subclass shows one banner image (its path, URL or resource) in the view made here.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
