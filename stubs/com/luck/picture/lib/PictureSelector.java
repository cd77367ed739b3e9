// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// opens a pick (PictureSelectorActivity, through the system picker) whose LocalMedia list comes back in
// onActivityResult, and shows picked media: images in a swipeable preview, videos in the served JiaoZi player,
// audio played in place.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class PictureSelector {
    static final String EXTRA_RESULT = "extraResultMedia";
    private final Activity activity;
    private int themeId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** A pick of PictureMimeType.ofAll(), ofImage() or ofVideo() files. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        activity.startActivity(new Intent(activity, PictureExternalPreviewActivity.class)
                .putExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS, new ArrayList<>(medias))
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position)
                .putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeId));
    }

    public void externalPictureVideo(String path) {
        Jzvd.startFullscreen(activity, JzvdStd.class, path, "");
    }

    public void externalPictureAudio(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            Toast.makeText(activity, "无法播放 " + path, Toast.LENGTH_SHORT).show();
        }
    }

    /** The media a pick returned, empty when it returned none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(EXTRA_RESULT);
        return result instanceof List ? (List<LocalMedia>) result : new ArrayList<LocalMedia>();
    }
}
