/*
 * Shows a loading screen and, on creation, checks whether the device has a rear or front camera.
 * When neither camera feature is present, it logs an init failure event under the stored biz
 * token. It then reports DEVICE_NOT_SUPPORT through the shared ResultManager's detect listener and
 * closes itself. Otherwise it stays open, and this class takes no further action.
 */
package com.megvii.faceid.zzplatform.sdk.loading;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.megvii.faceid.zzplatform.sdk.R;
import com.megvii.faceid.zzplatform.sdk.data.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.util.ErrorCode;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.manager.ResultManager;

/**
 * 加载过渡页面
 */
public class LoadingActivity extends Activity {

    private ResultManager sdkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_activity);
        sdkManager = ResultManager.getInstance();
        checkCameraSupport();
    }


    private void checkCameraSupport() {
        PackageManager manager = getPackageManager();
        int deviceInfo = -1;
        // deviceInfo becomes 0 only when both camera features are missing.
        if (!manager.hasSystemFeature(PackageManager.FEATURE_CAMERA) && !manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            deviceInfo = 0;
        }
        if (deviceInfo == 0) {
            failInit(ErrorCode.DEVICE_NOT_SUPPORT);
        }
    }


    private void failInit(ErrorCode errorCode) {
        JsonLogStore.add(EventBuilder.build("init_sdk_failed", SdkConfig.getBizToken(this)));
        ResultManager.getInstance().notifyDetectFailed(errorCode.getCode(), errorCode.getMessage());
        finish();
    }



}
