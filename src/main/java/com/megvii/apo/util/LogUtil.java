package com.megvii.apo.util;

import android.util.Log;

/**
 * Debug log of the device-fingerprint upload.
 */
public class LogUtil {
    public static void log(String message) {
        Log.d("apo", message);
    }

    public static void logError(Throwable error) {
        Log.w("apo", error);
    }
}
