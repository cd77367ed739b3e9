package com.megvii.liveness.action.util;

import com.megvii.liveness.action.log.LivenessLog;

/**
 * Debug log of the liveness engine, written through LivenessLog.
 */
public class LogUtil {
    public static void log(String message) {
        LivenessLog.warn(message);
    }
}
