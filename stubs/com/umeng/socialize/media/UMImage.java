// Stand-in for UMeng share (com.umeng.socialize), which no registry serves: the thumbnail of a shared link,
// an image URL or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Object image;

    public UMImage(Context context, String url) {
        image = url;
    }

    public UMImage(Context context, int resId) {
        image = resId;
    }
}
