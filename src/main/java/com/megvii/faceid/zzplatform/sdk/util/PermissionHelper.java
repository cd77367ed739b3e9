package com.megvii.faceid.zzplatform.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * Asks for the camera and microphone where they are not granted yet.
 */
public class PermissionHelper {
    public static void checkCameraPermission(Activity activity) {
        request(activity, Manifest.permission.CAMERA, 1);
    }

    public static void checkRecordPermission(Activity activity) {
        request(activity, Manifest.permission.RECORD_AUDIO, 2);
    }

    private static void request(Activity activity, String permission, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkPermission(permission, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, code);
        }
    }
}
