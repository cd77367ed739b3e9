/*
 * Stand-in for RongCloud IMKit's ImagePlugin (the messaging service's UI kit, which no registry serves): picks
 * a picture with the system picker and sends it as a file message.
 */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFF43A047);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    protected Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        extension.startActivityForPluginResult(pickIntent(), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FileMessage file = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                ? FileMessage.obtain(data.getData()) : null;
        if (file != null) {
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(),
                    file), null, null, null);
        }
    }
}
