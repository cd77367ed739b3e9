package com.megvii.faceid.zzplatform.sdk.detect;

/**
 * The detect screen's helper, one for the process.
 */
public class DetectHelper {
    private static final DetectHelper instance = new DetectHelper();

    private DetectHelper() {
    }

    public static DetectHelper getInstance() {
        return instance;
    }
}
