// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// request code, selection modes and media kinds.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
}
