/*
 * Exposes a process-wide singleton that forwards every call to one LicenseManager, built with the
 * Context from the first getInstance call; later Contexts are ignored.
 */
package com.megvii.faceid.auth;

import android.content.Context;

import com.megvii.faceid.auth.license.LicenseManager;

public class FaceAuth {

    /**
     * 单例
     */
    private static FaceAuth instance = null;
    private LicenseManager core;

    /**
     * 构造方法
     */
    private FaceAuth(Context context) {
        core = new LicenseManager(context);
    }

    /**
     * 获取FaceAuth实例
     */
    public static synchronized FaceAuth getInstance(Context context) {
        // getInstance is synchronized, so concurrent first calls still create exactly one
        // instance.
        if (instance == null) {
            instance = new FaceAuth(context);
        }
        return instance;
    }

    /**
     * 设置账户信息及授权号
     */
    public void setCredentials(String appId, String appKey, String license) {
        core.startAuth(appId, appKey, license);
    }

    /**
     * 设置回调监听器
     * @see AuthListener
     */
    public void setListener(AuthListener listener) {
        core.setListener(listener);
    }

    /**
     * 获取授权有效期
     */
    public long getExpiryTime(String type) {
        return core.getExpireTime(type);
    }

    /**
     * 设置新的单号
     */
    public boolean verify(String license) {
        return core.setLicense(license);
    }

    /**
     * 按键获取信息
     */
    public String getValue(String key) {
        return core.getContext(key);
    }

    /**
     * Callback interface handed to LicenseManager through setListener: onSuccess receives a
     * license string, and onError receives a numeric code and a message.
     */
    public interface AuthListener {
        /**
         * 成功回调
         */
        void onSuccess(String license);

        /**
         * 出错回调
         */
        void onError(int code, String message);
    }
}
