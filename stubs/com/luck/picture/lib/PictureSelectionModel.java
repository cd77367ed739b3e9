// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// the settings of a pick, handed to PictureSelectorActivity by forResult. The pick goes through the system
// picker, so the settings of the library's own gallery screen (theme, grid, camera button, zoom, sounds,
// thumbnail size, preview, recording) have nothing to act on there and are taken without effect; compression
// runs in line, as every caller asks (synOrAsy(true)).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    static final String MIME = "mimeType", MAX = "max", MIN = "min", MODE = "mode", GIF = "gif", CROP = "crop",
            ASPECT_X = "aspectX", ASPECT_Y = "aspectY", FREE_CROP = "freeCrop", ROTATE = "rotate", SCALE = "scale",
            CROP_QUALITY = "cropQuality", COMPRESS = "compress", MIN_COMPRESS_KB = "minCompressKb",
            SELECTED = "selected";
    private final Activity activity;
    private final Bundle options = new Bundle();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        options.putInt(MIME, mimeType);
        options.putInt(MAX, 9);
        options.putInt(MIN, 0);
        options.putInt(MODE, PictureConfig.MULTIPLE);
        options.putBoolean(GIF, true);
        options.putBoolean(ROTATE, true);
        options.putBoolean(SCALE, true);
        options.putInt(CROP_QUALITY, 90);
        options.putInt(MIN_COMPRESS_KB, 100);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        options.putInt(MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        options.putInt(MIN, min);
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int mode) {
        options.putInt(MODE, mode);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        options.putBoolean(GIF, gif);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        options.putBoolean(CROP, crop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        options.putInt(ASPECT_X, x);
        options.putInt(ASPECT_Y, y);
        return this;
    }

    /** Whether the crop frame can be dragged to any shape. */
    public PictureSelectionModel isDragFrame(boolean drag) {
        options.putBoolean(FREE_CROP, drag);
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        options.putBoolean(ROTATE, rotate);
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scale) {
        options.putBoolean(SCALE, scale);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        options.putInt(CROP_QUALITY, quality);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        options.putBoolean(COMPRESS, compress);
        return this;
    }

    /** Images up to this many KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        options.putInt(MIN_COMPRESS_KB, kb);
        return this;
    }

    /** Media picked before, which the new pick adds to (they count towards maxSelectNum). */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        options.putSerializable(SELECTED, new ArrayList<>(selected));
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel theme(int themeId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoom) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class).putExtras(options), requestCode);
    }
}
