package com.megvii.faceid.auth.license;

import android.content.Context;

import com.megvii.faceid.auth.FaceAuth;
import com.megvii.faceid.auth.network.RequestClient;
import com.megvii.faceid.auth.network.ResponseCallback;
import com.megvii.faceid.auth.jni.MegLicense;

import java.util.UUID;

/**
 * 授权Manager
 */
public class LicenseManager {
    private Context context;

    public LicenseManager(Context context) {
        this.context = context;
    }

    private FaceAuth.AuthListener listener;


    public void startAuth(String url, String biz_token, String data) {
        if (biz_token == null || "".equals(biz_token) || data == null || "".equals(data)) {
            if (listener != null) {
                listener.onError(-1, "");
            }
        }

        RequestClient.getInstance().postAuth(context, url, biz_token, data, new ResponseCallback() {
            @Override
            public void onSuccess(String s) {
                listener.onSuccess(s);
            }

            @Override
            public void onError(int i, byte[] bytes) {
                listener.onError(i, new String(bytes));
            }
        });
    }


    public long getExpireTime(String license) {
        return MegLicense.nativeGetExpireTime(license);
    }

    public boolean setLicense(String license) {
        if (license == null || "".equals(license)) {
            return false;
        }
        return MegLicense.nativeSetLicence(license);
    }

    public String getContext(String data) {
        return MegLicense.nativeGetContext(UUID.randomUUID().toString(), data);
    }

    public void setListener(FaceAuth.AuthListener listener) {
        this.listener = listener;
    }
}
