/*
 * Stand-in for RongCloud IMKit's FilePlugin (the messaging service's UI kit, which no registry serves): picks
 * any file with the system picker and sends it as a file message.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.rong.imkit.plugin.ImagePlugin;

public class FilePlugin extends ImagePlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFF757575);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    protected Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
    }
}
