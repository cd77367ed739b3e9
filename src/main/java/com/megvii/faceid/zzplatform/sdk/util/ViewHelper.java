package com.megvii.faceid.zzplatform.sdk.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The detect screen's window: full screen, kept on.
 */
public class ViewHelper {
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
