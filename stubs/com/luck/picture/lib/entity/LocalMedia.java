// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// one picked file with its cropped and compressed copies (null when not made) and its MIME type.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String cutPath;
    private final String compressPath;
    private final String pictureType;

    public LocalMedia(String path, String cutPath, String compressPath, String pictureType) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getPictureType() {
        return pictureType;
    }
}
