/*
 * Holds the SDK's process-wide state and drives setup and detection. init validates the token,
 * device and permissions before handing off to FaceSdk. startDetect installs a crash reporter,
 * logs device and start events and opens GrantActivity. The notify methods forward outcomes to the
 * registered listeners. Context, token and listeners live in one lazily built singleton shared by
 * FaceIdManager and the activities, so init must precede startDetect and listeners must be set
 * before the events they should receive.
 */
package com.megvii.faceid.zzplatform.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.megvii.apo.ApoManager;
import com.megvii.faceid.zzplatform.sdk.data.CrashReport;
import com.megvii.faceid.zzplatform.sdk.data.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.core.FaceSdk;
import com.megvii.faceid.zzplatform.sdk.detect.callback.DetectCallback;
import com.megvii.faceid.zzplatform.sdk.grant.GrantActivity;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.media.encoder.MuxerWrapper;
import com.megvii.faceid.zzplatform.sdk.util.DeviceInfo;
import com.megvii.faceid.zzplatform.sdk.util.ErrorCode;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.LocaleUtils;
import com.megvii.faceid.zzplatform.sdk.util.LogReporter;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.util.SupportChecker;
import com.megvii.liveness.action.manager.ActionLivenessManager;

/**
 * 功能: sdk主要逻辑操作类
 */
public final class ResultManager {

    private FaceIdInitListener initListener;
    private FaceIdDetectListener detectListener;
    private DetectCallback detectCallback;
    private Context context;
    private String appKey;
    private long startTime;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String videoPath;
    private MuxerWrapper recorder;

    static {
        // A failure to load the native library is only printed, so loading this class never fails
        // here.
        try {
            System.loadLibrary("megLive-new");
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Reports each uncaught crash with the detection start time and token. It then passes the
     * crash to the handler that was installed before startDetect, or rethrows it wrapped if there
     * was none.
     */
    private Thread.UncaughtExceptionHandler uncaughtHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LogReporter.reportCrash(new CrashReport(startTime, appKey, e).toString(), null);
            if (defaultHandler == null) {
                throw new RuntimeException(e);
            } else {
                defaultHandler.uncaughtException(t, e);
            }
        }
    };

    /**
     * The instance is built once, by class initialization, on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final ResultManager instance = new ResultManager();
    }

    private ResultManager() {
    }

    public static ResultManager getInstance() {
        return InstanceHolder.instance;
    }

    public Context getContext() {
        return context;
    }

    public void setInitListener(FaceIdInitListener initListener) {
        this.initListener = initListener;
    }

    public void setDetectListener(FaceIdDetectListener detectListener) {
        this.detectListener = detectListener;
    }

    public void init(Context context, String bizToken) {
        // Context and token are stored before the device checks. They stay set even when a later
        // check fails, so startDetect can still pass its own parameter check.
        if (!isInvalidParams(context, bizToken)) {
            this.context = context.getApplicationContext();
            this.appKey = bizToken;
            // Checks run in this order: camera, native libraries, camera permission, storage
            // permission. Only the first failing check is reported, and the token is then not
            // persisted.
            if (!SupportChecker.isCameraSupported(this.context)) {
                notifyInitFailed(ErrorCode.MOBILE_PHONE_NOT_SUPPORT);
                return;
            }
            if (!ActionLivenessManager.getInstance(this.context).loadLibraries()) {
                notifyInitFailed(ErrorCode.MOBILE_PHONE_NOT_SUPPORT);
                return;
            }
            if (!SupportChecker.hasCameraPermission(this.context)) {
                notifyInitFailed(ErrorCode.NO_CAMERA_PERMISSION);
                return;
            }
            if (!SupportChecker.hasStoragePermission(this.context)) {
                notifyInitFailed(ErrorCode.NO_WRITE_EXTERNAL_STORAGE_PERMISSION);
                return;
            }
            SdkConfig.setBizToken(this.context, bizToken);
            FaceSdk.getInstance().init(this.context, initListener);
        } else {
            notifyInitFailed(ErrorCode.ILLEGAL_PARAMETER);
        }
    }

    /**
     * 设置语言环境
     *
     * @param activity     当前activity
     * @param languageCode 语言代码
     */
    public void setLanguage(final Activity activity, final String languageCode) {
        if (activity != null && !TextUtils.isEmpty(languageCode)) {
            // This also overwrites the stored context, so calling it before init leaves a context
            // but no token.
            this.context = activity.getApplicationContext();
            SdkConfig.setLanguage(this.context, languageCode);
            LocaleUtils.applyLanguage(activity, languageCode);
        }
    }

    public void setHost(final Context context, final String host) {
        if (context != null && !TextUtils.isEmpty(host)) {
            this.context = context.getApplicationContext();
            SdkConfig.setHost(this.context, host);
        }
    }

    /**
     * 启动检测
     */
    public void startDetect() {
        // Requires the context and token from init. A missing or empty one is reported through the
        // init listener, not the detect listener.
        if (!isInvalidParams(context, appKey)) {
            // Recorded so that crash reports can carry the detection start time.
            startTime = System.currentTimeMillis();
            Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
            // 避免重复启动时把自身当作原处理器而无限递归
            if (currentHandler != uncaughtHandler) {
                defaultHandler = currentHandler;
            }
            Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
            ApoManager.getInstance(context).start();
            // Logs device parameters and an init_sdk event before handing off to GrantActivity.
            // These entries are cleared when a result is delivered.
            JsonLogStore.add(EventBuilder.build(new DeviceInfo(context).buildParams(appKey)));
            JsonLogStore.add(EventBuilder.build("init_sdk", appKey));
            GrantActivity.start(context, false);
        } else {
            notifyInitFailed(ErrorCode.ILLEGAL_PARAMETER);
        }
    }

    /**
     * 初始化失败
     *
     * @param errorCode 错误码
     */
    private void notifyInitFailed(ErrorCode errorCode) {
        if (initListener != null) {
            initListener.onFailed(errorCode.getCode(), errorCode.getMessage());
        }
    }


    public void notifyDetectFailed(int code, String msg) {
        if (detectListener != null) {
            // Codes are remapped before delivery. The event log is cleared afterwards whether or
            // not a listener is set.
            detectListener.onFailed(mapErrorCode(code), msg);
        }
        JsonLogStore.clear();
    }


    public void notifyDetectSuccess(int code, String msg) {
        if (detectListener != null) {
            detectListener.onSuccess(mapErrorCode(code), msg);
        }
        JsonLogStore.clear();
    }

    public void reset(String msg) {
        // Drops only the stored detect callback; the listeners, context and token are kept.
        if (detectCallback != null) {
            detectCallback = null;
        }
    }

    private boolean isInvalidParams(Context context, String bizToken) {
        // A null context, a null token or an empty token all count as invalid.
        return context == null || bizToken == null || (bizToken.equals(""));
    }

    public void setDetectCallback(DetectCallback detectCallback) {
        this.detectCallback = detectCallback;
    }

    /**
     * 错误码映射
     *
     * @param code 原始错误码
     * @return 映射后的错误码
     */
    private int mapErrorCode(int code) {
        // Raw codes below 50000 are shifted up: 1000 becomes 51000 and 49999 becomes 99999, while
        // 50001 passes through unchanged.
        return code < 50000 ? code + 50000 : code;
    }


    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setRecorder(MuxerWrapper recorder) {
        this.recorder = recorder;
    }

    public String getSdkVersion() {
        return "FaceIDZFAC 1.2.2Ad";
    }

    public String getSdkBuildInfo() {
        return "feea2b340ecf578485d5e9799ce5a99362380a91,57,20181208210209";
    }
}
