package com.megvii.faceid.zzplatform.sdk.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Checks made before the SDK starts: a camera, the permissions, the licence's time left.
 */
public class SupportChecker {
    public static boolean isCameraSupported(Context context) {
        PackageManager manager = context.getPackageManager();
        return manager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                || manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public static boolean hasCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Seconds until the licence expiry that SdkConfig holds; zero or less once it has passed.
     */
    public static long getCacheExpire(Context context) {
        return SdkConfig.getExpireTime(context) - System.currentTimeMillis() / 1000;
    }

    private static boolean granted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
