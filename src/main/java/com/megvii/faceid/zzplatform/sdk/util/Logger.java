package com.megvii.faceid.zzplatform.sdk.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
