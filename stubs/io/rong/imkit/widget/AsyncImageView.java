/*
 * Stand-in for RongCloud IMKit's AsyncImageView (the messaging service's UI kit, which no registry serves): an
 * image view that the app fills (with Glide).
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
