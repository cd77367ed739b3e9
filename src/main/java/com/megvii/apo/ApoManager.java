package com.megvii.apo;

import android.content.Context;

import com.megvii.apo.schedule.TaskScheduler;

/**
 * Starts, once, the scheduler that runs the device-fingerprint uploads (DeviceInfoCollector.applyFingerConfig).
 */
public class ApoManager {
    private static ApoManager instance;
    private boolean started;

    public static synchronized ApoManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApoManager();
        }
        return instance;
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            TaskScheduler.getInstance().start();
        }
    }
}
