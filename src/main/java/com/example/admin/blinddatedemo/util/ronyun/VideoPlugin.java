package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.admin.blinddatedemo.R;

import io.rong.sight.SightPlugin;

public class VideoPlugin extends SightPlugin {
    public VideoPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.mipmap.video2);
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

}
