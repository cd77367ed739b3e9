package com.megvii.faceid.zzplatform.sdk.util;

import android.util.Log;

import com.megvii.faceid.zzplatform.sdk.listener.Callback;

import org.json.JSONObject;

/**
 * Reports the SDK's event log entries and crash reports to the device log.
 */
public class LogReporter {
    public static void report(JSONObject event) {
        Log.i("FaceIdEvent", String.valueOf(event));
    }

    public static void reportCrash(String crash, Callback callback) {
        Log.e("FaceIdCrash", crash);
        if (callback != null) {
            callback.onComplete();
        }
    }
}
