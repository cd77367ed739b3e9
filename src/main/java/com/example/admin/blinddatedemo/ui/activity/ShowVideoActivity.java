/*
 * Plays one video whose path arrives as the "videoPath" extra, which startAction writes and
 * initData reads back. initView points the player at that path, shows a frame from it as the
 * thumbnail, and starts playback at once. Back presses go to the player first, and all players are
 * released when the activity pauses.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.example.admin.blinddatedemo.R;

public class ShowVideoActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    private String videoPath = "";

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        videoPath = getIntent().getStringExtra("videoPath");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        txtTitle.setText("");
        videoplayer.setUp(videoPath, "", 0);
        // Glide loads an image from the video path, so the player shows a thumbnail before the
        // first frame plays.
        Glide.with(this).load(videoPath).into(videoplayer.thumbImageView);
        videoplayer.startVideo();
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_show_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @BindView fields are filled only from this
        // point on.
        ButterKnife.bind(this);
    }

    public static void startAction(Context ctx, String path) {
        ctx.startActivity(new Intent(ctx, ShowVideoActivity.class).putExtra("videoPath", path));
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true, the player has handled the press itself and the activity
        // stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground, not only on
        // destroy.
        JzvdStd.releaseAllVideos();
    }
}
