/*
 * Internal completion signal that carries no result data.
 */
package com.megvii.faceid.zzplatform.sdk.listener;

/**
 * 内部回调
 */
public interface Callback {
    void onComplete();
}
