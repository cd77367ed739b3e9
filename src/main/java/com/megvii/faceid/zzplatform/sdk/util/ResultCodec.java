package com.megvii.faceid.zzplatform.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The result delta that the engine packs into the verify payload: the failed type and the result code.
 */
public class ResultCodec {
    public static String encode(int failedType, int resultCode) {
        try {
            return new JSONObject().put("failed_type", failedType).put("result_code", resultCode).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
