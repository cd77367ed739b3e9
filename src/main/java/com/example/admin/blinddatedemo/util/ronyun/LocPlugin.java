/*
 * Keeps the SDK's default location-sharing behaviour and only supplies the app's own icon and the
 * title 位置 (location) for the chat panel.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.admin.blinddatedemo.R;

import io.rong.imkit.plugin.DefaultLocationPlugin;

public class LocPlugin extends DefaultLocationPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.address2);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }
}
