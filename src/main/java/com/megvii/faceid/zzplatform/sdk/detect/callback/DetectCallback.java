package com.megvii.faceid.zzplatform.sdk.detect.callback;

/**
 * The detection callback ResultManager keeps, the same as detect.DetectCallback.
 */
public interface DetectCallback extends com.megvii.faceid.zzplatform.sdk.detect.DetectCallback {
}
