package com.megvii.apo;

import android.content.Context;

/**
 * The device fingerprint that goes with a liveness verification.
 */
public class Fingerprint {
    private static Fingerprint instance;
    private final Context context;

    private Fingerprint(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Fingerprint getInstance(Context context) {
        if (instance == null) {
            instance = new Fingerprint(context);
        }
        return instance;
    }

    public String getData() {
        return DeviceInfoCollector.getInstance(context).getDeviceInfo();
    }
}
