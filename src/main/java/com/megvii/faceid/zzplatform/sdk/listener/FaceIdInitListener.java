/*
 * Reports whether initialization succeeded, or its error code and message.
 */
package com.megvii.faceid.zzplatform.sdk.listener;

/**
 * 活体检测初始化回调
 */
public interface FaceIdInitListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
