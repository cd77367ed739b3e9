// Stand-in for UMeng share (com.umeng.socialize), which no registry serves, and whose platform SDKs need app
// keys: open() shows a share board of the display list and reports the pick; share() hands the link (title,
// description and URL as text) to the platform's app with a plain send intent and reports to the listener:
// onStart, then onResult once the app took it, or onError when no app of that platform can take it.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) labels[i] = displayList[i].getLabel();
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, (dialog, which) -> {
                    SHARE_MEDIA picked = displayList[which];
                    if (boardListener != null) boardListener.onclick(new SnsPlatform(picked), picked);
                    else setPlatform(picked).share();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        try {
            if (platform == null || platform.getPackageName() == null || web == null) {
                throw new ActivityNotFoundException("can't share to " + platform);
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getPackageName())
                    .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
            activity.startActivity(send);
            if (callback != null) callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(platform, e);
        }
    }
}
