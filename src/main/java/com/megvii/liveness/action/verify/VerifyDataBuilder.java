package com.megvii.liveness.action.verify;

import android.content.Context;

import com.megvii.liveness.action.manager.ActionLivenessManager;

/**
 * Builds the verify payload: the engine packs the result delta, the event logs and the device fingerprint.
 */
public class VerifyDataBuilder {
    private static VerifyDataBuilder instance;
    private final Context context;

    private VerifyDataBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VerifyDataBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new VerifyDataBuilder(context);
        }
        return instance;
    }

    public String build(String delta, boolean success, String logs, String fingerprint) {
        return ActionLivenessManager.getInstance(context).getDeltaInfo(delta, success, logs, fingerprint);
    }
}
