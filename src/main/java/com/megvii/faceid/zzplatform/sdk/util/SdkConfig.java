package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;

import com.megvii.faceid.zzplatform.sdk.data.CameraParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's settings, kept in SharedPrefs: the biz token (also the request id of the event logs), language, host,
 * agreement URL, liveness config and licence expiry (seconds since 1970).
 */
public class SdkConfig {
    private static final String BIZ_TOKEN = "biz_token";
    private static final String LANGUAGE = "language";
    private static final String HOST = "host";
    private static final String AGREE_URL = "agree_url";
    private static final String LIVENESS_CONFIG = "liveness_config";
    private static final String EXPIRE_TIME = "expire_time";
    private static final String ZID = "zid";

    public static String getBizToken(Context context) {
        return (String) SharedPrefs.get(context, BIZ_TOKEN, "");
    }

    public static void setBizToken(Context context, String bizToken) {
        SharedPrefs.put(context, BIZ_TOKEN, bizToken);
    }

    public static String getRequestId(Context context) {
        return getBizToken(context);
    }

    public static String getLanguage(Context context) {
        return (String) SharedPrefs.get(context, LANGUAGE, "zh");
    }

    public static void setLanguage(Context context, String language) {
        SharedPrefs.put(context, LANGUAGE, language);
    }

    public static String getHost(Context context) {
        return (String) SharedPrefs.get(context, HOST, "https://faceid.example");
    }

    public static void setHost(Context context, String host) {
        SharedPrefs.put(context, HOST, host);
    }

    /**
     * Null until the server's config gave one.
     */
    public static String getAgreeUrl(Context context) {
        String url = (String) SharedPrefs.get(context, AGREE_URL, "");
        return url.isEmpty() ? null : url;
    }

    public static void setAgreeUrl(Context context, String url) {
        SharedPrefs.put(context, AGREE_URL, url);
    }

    public static void setLivenessConfig(Context context, String config) {
        SharedPrefs.put(context, LIVENESS_CONFIG, config);
    }

    /**
     * The liveness config as camera parameters: {"count": actions, "retries": ..., "timeout": seconds per action,
     * "sizes": [the actions]}; what it lacks keeps CameraParams' default, and no actions is an empty list.
     */
    public static CameraParams getCameraParams(Context context) {
        CameraParams params = new CameraParams();
        JSONObject config;
        try {
            config = new JSONObject((String) SharedPrefs.get(context, LIVENESS_CONFIG, "{}"));
        } catch (JSONException e) {
            config = new JSONObject();
        }
        params.setCount(config.optInt("count", params.getCount()));
        params.setRetries(config.optInt("retries", params.getRetries()));
        params.setTimeout(config.optInt("timeout", params.getTimeout()));
        JSONArray sizes = config.optJSONArray("sizes");
        int[] actions = new int[sizes == null ? 0 : sizes.length()];
        for (int i = 0; i < actions.length; i++) {
            actions[i] = sizes.optInt(i);
        }
        params.setSizes(actions);
        return params;
    }

    public static void setExpireTime(Context context, long expireTime) {
        SharedPrefs.put(context, EXPIRE_TIME, expireTime);
    }

    public static long getExpireTime(Context context) {
        return (Long) SharedPrefs.get(context, EXPIRE_TIME, 0L);
    }

    /**
     * A random id for this installation, made on first use.
     */
    public static String getZid(Context context) {
        String zid = (String) SharedPrefs.get(context, ZID, "");
        if (zid.isEmpty()) {
            zid = UUID.randomUUID().toString();
            SharedPrefs.put(context, ZID, zid);
        }
        return zid;
    }
}
