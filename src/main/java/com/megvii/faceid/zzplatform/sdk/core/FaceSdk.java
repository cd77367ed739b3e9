/*
 * Drives the SDK start-up handshake and relays liveness detection events, as one shared instance
 * registered as the ActionLivenessManager callback. init sends an encoded request carrying a fresh
 * AES key to the grant-access URL; the auth reply returns through onFailed, where the license is
 * decoded with that key, verified and its expiry stored, and getLivenessConfig then requests the
 * config. The config reply stores the liveness config and agreement URL, starts the finger-config
 * upload and reports success to either the config callback or the init listener. init must run
 * first, since every other method uses the context and key it sets.
 */
package com.megvii.faceid.zzplatform.sdk.core;

import android.content.Context;
import android.util.Base64;

import com.megvii.apo.DeviceInfoCollector;
import com.megvii.faceid.auth.FaceAuth;
import com.megvii.faceid.zzplatform.sdk.data.ApiUrls;
import com.megvii.faceid.zzplatform.sdk.data.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.detect.DetectCallback;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;
import com.megvii.faceid.zzplatform.sdk.util.ErrorCode;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.KeyGenerator;
import com.megvii.faceid.zzplatform.sdk.util.Logger;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.util.SupportChecker;
import com.megvii.liveness.action.manager.ActionLivenessManager;
import com.megvii.liveness.action.manager.JsonDeltaCodec;
import com.megvii.liveness.action.model.ActionResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceSdk implements ActionLivenessManager.ActionCallback {

    private Context context;
    private String bizToken;
    /**
     * Set by getLivenessConfig and read later by the upload thread in uploadLog.
     */
    private String deviceId;
    /**
     * Generated in init, sent to the server and reused to decode both the auth and the config
     * replies, so it must stay the same between init and the config reply.
     */
    private String aesKey;

    /**
     * Set only by getLivenessConfig(true, ...) and cleared after onConfigReady or onConfigError, or by reset; while
     * it is set, config results go to it instead of initListener.
     */
    private SdkCallback configCallback;
    /**
     * Cleared after its first onSuccess or onFailed, so it hears at most one outcome per init.
     */
    private FaceIdInitListener initListener;

    /**
     * The holder class creates the instance on first use, and class initialisation makes that
     * creation happen once.
     */
    public static FaceSdk getInstance() {
        return SingletonHolder.instance;
    }

    private FaceSdk() {
    }

    @Override
    public void onStarted() {

    }

    /**
     * Progress type 7 is forwarded as the mirror step and 8 as the action step; other types are ignored.
     */
    @Override
    public void onProgress(String requestId, int progressType, Object data) {
        switch (progressType) {
            case 7:
                if (detectListener != null) {
                    detectListener.onMirrorDetect(data);
                }
                break;
            case 8:
                if (detectListener != null) {
                    detectListener.onActionDetect(data);
                }
                break;
        }
    }

    /**
     * Every manager result arrives here, not only failures: errorType 2 and 1 are auth success and
     * failure, 7 and 8 config success and failure, and the rest are detection events passed to
     * detectListener.
     */
    @Override
    public void onFailed(String requestId, int errorType, Object data) {

        int errCode = -1;
        String errorMsg = null;

        // When data is present it is an ActionResult whose type and message become errCode and
        // errorMsg; otherwise they stay -1 and null.
        if (data != null) {
            ActionResult faceResult = (ActionResult) data;
            errCode = faceResult.getType();
            errorMsg = faceResult.getMessage();
        }

        switch (errorType) {
            case 2:
                Logger.debug("onResult", "RESULT_AUTH_SUCCESS  resultMsg=" + requestId);
                JSONObject jsonObject;
                String result = null;

                try {
                    Logger.debug("access success", "responseBody = " + requestId);
                    // For auth success the response body arrives in requestId, and its result
                    // field is Base64 text encrypted with aesKey.
                    jsonObject = new JSONObject(requestId);
                    String base64Result = jsonObject.optString("result");
                    if (base64Result != null) {
                        byte[] bResult = Base64.decode(base64Result, Base64.DEFAULT);
                        byte[] json = JsonDeltaCodec.decodeJson(aesKey, bResult);
                        String jsonStr = new String(json);
                        JSONObject getJson = new JSONObject(jsonStr);
                        result = getJson.optString("license");
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

                // A JSON error leaves result null, and that null still goes to verify below.
                Logger.debug("access success", "license received = " + (result != null));
                // The license must pass FaceAuth verification before anything is stored; a failed
                // check ends init with AUTHENTICATION_FAIL.
                boolean ret = FaceAuth.getInstance(context).verify(result);
                Logger.debug("check license", "ret = " + ret);
                if (!ret) {
                    notifyInitFailed(ErrorCode.AUTHENTICATION_FAIL);
                    return;
                }

                // The expiry for this product string is saved in SdkConfig, and the cache expiry
                // read next must be positive for init to continue.
                long expireTime = FaceAuth.getInstance(context).getExpiryTime("ZZPlatform 1.0.0A");
                SdkConfig.setExpireTime(context, expireTime);
                long cacheExpire = SupportChecker.getCacheExpire(context);
                if (cacheExpire <= 0) {
                    notifyInitFailed(ErrorCode.AUTHENTICATION_FAIL);
                    return;
                }

                //请求config
                Logger.debug("auth success", "over");
                // Passing false leaves configCallback untouched, so the config reply of a plain
                // init goes to initListener.
                getLivenessConfig(false, null);
                break;
            case 1:
                Logger.debug("onResult", "RESULT_AUTH_FAILED, code=" + errorType + ", reslutCode=" + errCode + ", resultMsg=" + errorMsg);
                handleError(errCode, errorMsg, errorType);
                break;
            case 7:
                Logger.debug("onResult", "RESULT_GET_LIVENESS_CONFIG_SUCCESS, code=" + errorType + ", reslutCode=" + errCode + ", resultMsg=" + errorMsg);
                try {
                    // The config body comes from the ActionResult message and is decoded like the
                    // auth reply, with the same aesKey.
                    JSONObject jsonResult = new JSONObject(errorMsg);
                    String aesResult = jsonResult.optString("result");
                    String protoResult = null;
                    if (aesResult != null) {
                        byte[] bResult = Base64.decode(aesResult, Base64.DEFAULT);
                        byte[] _result = JsonDeltaCodec.decodeJson(aesKey, bResult);
                        protoResult = new String(_result);
                    }

                    JSONObject resultJson = new JSONObject(protoResult);
                    Logger.debug("getLivenessConfig  success", "responseBody = " + ((ActionResult) data).getMessage());
                    Logger.debug("getLivenessConfig  success", "dataStr = " + resultJson.toString());
                    // Without liveness_config nothing is stored and the waiting config callback
                    // or init fails with UNKNOWN_ERROR.
                    if (resultJson.has("liveness_config")) {
                        JSONObject livenessConfigObject = resultJson.getJSONObject("liveness_config");
                        SdkConfig.setLivenessConfig(context, livenessConfigObject.toString());

                        // The agreement URL saved here is the one UserAgreementActivity loads.
                        String agreeUrl = resultJson.optString("sdk_agreement_url");
                        SdkConfig.setAgreeUrl(context, agreeUrl);
                        String fingerConfig = resultJson.optString("finger_config");
                        // The finger config is handed to a background thread and does not delay
                        // the success notice.
                        uploadLog(fingerConfig);

                        // A waiting config callback is notified once and cleared; otherwise this
                        // reply completes init.
                        if (configCallback != null) {
                            configCallback.onConfigReady();
                            configCallback = null;
                        } else {
                            notifyInitSuccess();
                        }
                    } else {
                        notifyConfigFailed(ErrorCode.UNKNOWN_ERROR);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    notifyConfigFailed(ErrorCode.UNKNOWN_ERROR);
                }

                break;
            case 8:
                Logger.debug("onResult", "RESULT_GET_LIVENESS_CONFIG_FAILED, code=" + errorType + ", reslutCode=" + errCode + ", resultMsg=" + errorMsg);
                handleError(errCode, errorMsg, errorType);
                break;

            // Types 3 and 4 are the model load's failure and success, 5 a frame without an engine and 6
            // the end of detection, while 9 and 10 pass the verify failure and answer on as they came.
            case 3:
                if (detectListener != null) {
                    detectListener.onInitFailed();
                }
                break;

            case 4:
                if (detectListener != null) {
                    detectListener.onInitSuccess();
                }
                break;

            case 5:
                if (detectListener != null) {
                    detectListener.onDetectStop();
                }
                break;

            case 9:
                if (detectListener != null) {
                    detectListener.onFailed(requestId, errorType, data);
                }
                break;

            case 10:
                if (detectListener != null) {
                    detectListener.onProgress(requestId, errorType, data);
                }
                break;
            case 6:
                if (detectListener != null) {
                    detectListener.onDetectSuccess(data);
                }
                break;
        }
    }

    //sdk初始化
    public void init(Context context, FaceIdInitListener listener) {
        // The context and listener are stored first so a network failure can still be reported,
        // and this object becomes the manager callback before any request goes out.
        this.context = context;
        this.initListener = listener;
        ActionLivenessManager.getInstance(this.context).setCallback(this);
        if (!NetWorkUtils.isNetworkAvailable(this.context)) {
            notifyInitFailed(ErrorCode.NETWORK_ERROR);
            return;
        }

        // A new key on every init; getLivenessConfig later sends this same key, and both replies
        // are decoded with it.
        aesKey = KeyGenerator.generateKey();
        bizToken = SdkConfig.getBizToken(this.context);
        String auth_msg = FaceAuth.getInstance(this.context).getValue("ZZPlatform 1.0.0A");

        JSONObject delta_json = new JSONObject();
        try {
            delta_json.put("biz_token", bizToken);
            delta_json.put("auth_msg", auth_msg);
            delta_json.put("version", "FaceIDZFAC 1.2.2Ad");
            delta_json.put("bundle_id", this.context.getPackageName());
            delta_json.put("key", aesKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("access", "delta prepared");
        // The fields are encoded into one delta string and sent with the biz token to the
        // grant-access URL; the reply comes back through onFailed with errorType 2 or 1.
        String delta = JsonDeltaCodec.encodeJson(delta_json);
        //主权限的
        String host = SdkConfig.getHost(this.context);
        String url = ApiUrls.grantAccessUrl(host);
        ActionLivenessManager.getInstance(this.context).startAuth(url, bizToken, delta);
    }

    /**
     * Requests the liveness config. With shouldConfigReady true this object is re-registered as
     * the manager callback, and the given callback gets onConfigReady or onConfigError instead of
     * initListener. A network failure is still reported only through initListener.
     */
    public void getLivenessConfig(final boolean shouldConfigReady, SdkCallback callback) {
        if (!NetWorkUtils.isNetworkAvailable(this.context)) {
            notifyInitFailed(ErrorCode.NETWORK_ERROR);
            return;
        }

        if (shouldConfigReady) {
            ActionLivenessManager.getInstance(this.context).setCallback(this);
            this.configCallback = callback;
        }

        // Kept in a field because uploadLog reads it once the config reply arrives.
        this.deviceId = DeviceInfoCollector.getInstance(this.context).getDeviceId();

        String cf = DeviceInfoCollector.getInstance(this.context).getDeviceInfo();
        String language = SdkConfig.getLanguage(this.context);
        JSONObject object = new JSONObject();
        JSONObject fingerObject = new JSONObject();
        try {
            object.put("biz_token", bizToken);
            object.put("os", "android");
            object.put("key", aesKey);
            object.put("language", language);
            // The finger object carries the platform, the collected device info and the device id
            // under fixed numeric keys.
            fingerObject.put("3932","android");
            fingerObject.put("6823", cf);
            fingerObject.put("7833", deviceId);
            object.put("finger", fingerObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("getLivenessConfig  ", "json prepared");

        String delta = JsonDeltaCodec.encodeJson(object);

        String host = SdkConfig.getHost(this.context);
        String url = ApiUrls.configUrl(host);

        // The reply arrives in onFailed with errorType 7 or 8.
        ActionLivenessManager.getInstance(this.context).submitDetection(url, bizToken, delta);
    }

    /**
     * Submits data under id to the verify URL; a network failure reaches initListener only if init
     * has not yet reported an outcome.
     */
    public void verify(String id, String data) {
        if (!NetWorkUtils.isNetworkAvailable(this.context)) {
            notifyInitFailed(ErrorCode.NETWORK_ERROR);
            return;
        }
        String host = SdkConfig.getHost(this.context);
        String url = ApiUrls.verifyUrl(host);
        ActionLivenessManager.getInstance(this.context).submitDetectionBytes(url, id, data);
    }

    /**
     * Resets the manager but keeps both callbacks, whereas reset below also drops configCallback
     * and detectListener and releases the manager.
     */
    public void stopDetect() {
        ActionLivenessManager.getInstance(this.context).reset();
    }

    public void reset() {
        configCallback = null;
        setDetectListener(null);
        ActionLivenessManager.getInstance(this.context).release();
    }

    /**
     * Returns the manager's verdict for one frame; rotation is passed through unchanged.
     */
    public boolean detectFrame(byte[] frame, int width, int height, int rotation) {
        return ActionLivenessManager.getInstance(this.context).detectFrame(frame, width, height, rotation);
    }

    public interface SdkCallback {
        void onConfigReady();

        void onConfigError();
    }

    private DetectCallback detectListener;

    public void setDetectListener(DetectCallback listener) {
        this.detectListener = listener;
    }

    private static class SingletonHolder {
        private static final FaceSdk instance = new FaceSdk();
    }

    /**
     * Hands the biz token, the timeout, the actions and the three model files to the manager's
     * initModel.
     */
    public void initModel(String bizToken, int timeout, int actionCount, int[] actions, byte[] faceRectModel, byte[] faceLandmarkModel, byte[] actionModel) {
        ActionLivenessManager.getInstance(this.context).initModel(bizToken, timeout, actionCount, actions, faceRectModel, faceLandmarkModel, actionModel);
    }

    /**
     * The failure event is logged on every call, but the listener is notified only the first time
     * and then cleared.
     */
    private void notifyInitFailed(ErrorCode code) {
        JsonLogStore.add(EventBuilder.create("init_sdk_failed", SdkConfig.getBizToken(context)));
        if (null != initListener) {
            initListener.onFailed(code.getCode(), code.getMessage());
            initListener = null;
        }
    }

    private void notifyInitSuccess() {
        JsonLogStore.add(EventBuilder.create("init_sdk_success", SdkConfig.getBizToken(context)));
        if (null != initListener) {
            initListener.onSuccess();
            initListener = null;
        }
    }

    private void notifyConfigFailed(ErrorCode code) {
        if (configCallback != null) {
            configCallback.onConfigError();
            configCallback = null;
        } else {
            notifyInitFailed(code);
        }
    }

    /**
     * The error text must be JSON. A biz_token rejection wins over the stage, so
     * {"error":"BAD_ARGUMENTS: biz_token"} with errorType 8 gives BIZ_TOKEN_DENIED, not
     * FETCH_CONFIG_ERROR; otherwise type 1 means auth failure and type 8 config failure. After
     * handling, reset clears the callbacks and releases the manager, but a parse failure reports
     * UNKNOWN_ERROR without calling reset.
     */
    private void handleError(int errorCode, String errorMsg, int errorType) {
        try {
            JSONObject err = new JSONObject(errorMsg);
            String error = err.optString("error");

            if (error.equals("BAD_ARGUMENTS: biz_token")) {
                notifyInitFailed(ErrorCode.BIZ_TOKEN_DENIED);
            } else if (errorType == 1) {
                notifyInitFailed(ErrorCode.AUTHENTICATION_FAIL);
            } else if (errorType == 8) {
                // configCallback is checked here, before the reset below clears it.
                if (configCallback != null) {
                    configCallback.onConfigError();
                } else {
                    notifyInitFailed(ErrorCode.FETCH_CONFIG_ERROR);
                }
            }
            reset();
        } catch (JSONException exception) {
            exception.printStackTrace();
            notifyInitFailed(ErrorCode.UNKNOWN_ERROR);
        }
    }

    /**
     * Runs applyFingerConfig on a new thread with the FaceIdManager context; deviceId is read when
     * the thread runs, not when it starts.
     */
    private void uploadLog(final String log) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceInfoCollector.getInstance(FaceIdManager.getInstance(context).getContext())
                        .applyFingerConfig(FaceSdk.this.deviceId, log);
            }
        })).start();

    }
}
