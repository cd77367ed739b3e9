/*
 * Short-video button for the chat panel that keeps the SDK sight plugin's type and supplies its
 * own icon and title. Its click is replaced so that no recording starts. Instead it posts a
 * GetVideo event on the default EventBus, leaving video selection to whichever subscriber handles
 * that event.
 */
package com.example.admin.blinddatedemo.util.ronyun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.example.admin.blinddatedemo.EvenEnity.GetVideo;
import com.example.admin.blinddatedemo.R;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongExtension;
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

    /** 由聊天界面（ConversationTest）从相册选取视频 */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        EventBus.getDefault().post(new GetVideo());
    }
}
