package com.megvii.faceid.zzplatform.sdk.event;

import org.json.JSONObject;

/**
 * The consent page's name for data.EventBuilder.build.
 */
public class EventBuilder {
    public static JSONObject buildEvent(String event, String requestId) {
        return com.megvii.faceid.zzplatform.sdk.data.EventBuilder.build(event, requestId);
    }
}
