package com.megvii.faceid.zzplatform.sdk.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Builds the SDK's event log entries (JsonLogStore): the event, the biz token, the time and the retry count,
 * with the action or mirror details where they are given.
 */
public class EventBuilder {

    /**
     * Names of the liveness failure types, by the engine's failed-type number.
     */
    public static String[] failReasons = {"none", "action_mismatch", "not_live", "timeout", "face_lost",
            "face_changed", "multiple_faces", "occluded"};

    /**
     * Retries of the current verification; reset when the user gives up.
     */
    public static int retryCount = 0;

    public static JSONObject build(String event, String bizToken) {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("biz_token", bizToken);
            json.put("time", System.currentTimeMillis());
            json.put("retry", retryCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject create(String event, String bizToken) {
        return build(event, bizToken);
    }

    public static JSONObject build(String event, int actionType, int actionIndex, String bizToken) {
        return put(build(event, bizToken), "action", actionType, "index", actionIndex);
    }

    public static JSONObject build(String event, String bizToken, int livenessType, int type) {
        return put(build(event, bizToken), "liveness_type", livenessType, "type", type);
    }

    public static JSONObject build(Map<String, String> params) {
        return new JSONObject(params);
    }

    private static JSONObject put(JSONObject json, String name1, int value1, String name2, int value2) {
        try {
            json.put(name1, value1);
            json.put(name2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
