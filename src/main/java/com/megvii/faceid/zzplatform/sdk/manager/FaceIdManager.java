/*
 * Public entry point that forwards every call to the ResultManager singleton, so configuration,
 * listeners and detection all share one state. Callers set listeners first, then call init. They
 * call startDetect only after init has stored the token and context, because startDetect checks
 * those. This class keeps only the application context captured when the first getInstance call
 * created it.
 */
package com.megvii.faceid.zzplatform.sdk.manager;

import android.app.Activity;
import android.content.Context;

import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;

/**
 * 功能: 对接口进行一次封装
 */
public final class FaceIdManager {

    private static FaceIdManager instance;
    private Context appContext;


    private FaceIdManager(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Context passed on later calls is ignored. If the first call passed null, appContext stays
     * null and init reports ILLEGAL_PARAMETER.
     */
    public static synchronized FaceIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FaceIdManager(context);
        }
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * 初始化
     *
     * @param bizToken 唯一标识
     */
    public void init(String bizToken) {
        ResultManager.getInstance().init(appContext, bizToken);
    }

    /**
     * 国际化设置
     *
     * @param activity   context
     * @param languageCode 语言代码
     */
    public void setLanguage(Activity activity, String languageCode) {
        ResultManager.getInstance().setLanguage(activity, languageCode);
    }

    /**
     * 域名设置
     *
     * @param context context
     * @param host    host
     */
    public void setHost(Context context, String host) {
        ResultManager.getInstance().setHost(context, host);
    }


    /**
     * 启动检测
     */
    public void startDetect() {
        ResultManager.getInstance().startDetect();
    }

    /**
     * 初始化监听
     *
     * @param listener 回调
     */
    public void setFaceIdInitListener(FaceIdInitListener listener) {
        // Set this before init, or init failures are dropped without notice.
        ResultManager.getInstance().setInitListener(listener);
    }

    /**
     * 启动监听
     *
     * @param listener 回调
     */
    public void setFaceIdDetectListener(FaceIdDetectListener listener) {
        // Set this before detection, since both results and failures go to this listener.
        ResultManager.getInstance().setDetectListener(listener);
    }

    /**
     * 获取sdk版本号
     */
    public String getSdkVersion() {
        return ResultManager.getInstance().getSdkVersion();
    }

    /**
     * 获取sdk编译相关信息
     */
    public String getSdkBuildInfo() {
        return ResultManager.getInstance().getSdkBuildInfo();
    }
}
