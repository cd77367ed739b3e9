/*
 * Keeps the SDK's image-picking behaviour unchanged and only supplies the app's own icon and the
 * title 图片 (picture) for the chat panel.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.admin.blinddatedemo.R;

import io.rong.imkit.plugin.ImagePlugin;

public class PCPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.pic2);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
