/*
 * Sends warning messages to the Android log under the liveness_lib tag.
 */
package com.megvii.liveness.action.log;

import android.util.Log;

public class LivenessLog {

    // Name of the thread that loaded this class, captured once
    private static String threadTag = "t : " + Thread.currentThread().getName() + " : ";

    public static void warn(String message) {
        // The prefix names the class-loading thread, not the calling thread.
        Log.w("liveness_lib", threadTag + message);
    }


}
