// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// the kinds of media a gallery opens on, and the kind of a picked file's MIME type.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** PictureConfig.TYPE_VIDEO, TYPE_AUDIO or (anything else) TYPE_IMAGE for a MIME type such as video/mp4. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
        if (pictureType != null && pictureType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }
}
