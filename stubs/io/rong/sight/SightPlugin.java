/*
 * Stand-in for RongCloud Sight's SightPlugin (the messaging service's short-video module, which no registry
 * serves): records a video with the system camera app and sends it as a file message.
 */
package io.rong.sight;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import io.rong.imkit.plugin.ImagePlugin;

public class SightPlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFFFB8C00);
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

    @Override
    protected Intent pickIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }
}
