/*
 * Builds the SDK endpoint URLs by appending fixed paths to a host, so host H gives
 * H/face/v1.2/sdk/config for the config call.
 */
package com.megvii.faceid.zzplatform.sdk.data;

public class ApiUrls {

    public static String videoFrameKey = "VIDEO_FRAME_KEY";

    public static String grantAccessUrl(String host) {
        return host + "/face/v1.2/sdk/grant_access";
    }

    public static String configUrl(String host) {
        return host + "/face/v1.2/sdk/config";
    }

    public static String verifyUrl(String host) {
        return host + "/face/v1.2/sdk/verify";
    }
}
