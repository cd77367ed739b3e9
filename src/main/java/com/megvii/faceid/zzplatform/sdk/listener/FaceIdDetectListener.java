/*
 * Receives the detection outcome; ResultManager shifts codes below 50000 up by 50000.
 */
package com.megvii.faceid.zzplatform.sdk.listener;

/**
 * 活体检测结果回调
 */
public interface FaceIdDetectListener {
    void onSuccess(int code, String msg);

    void onFailed(int code, String msg);
}
