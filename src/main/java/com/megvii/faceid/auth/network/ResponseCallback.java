package com.megvii.faceid.auth.network;

public interface ResponseCallback {
    void onSuccess(String result);

    void onError(int code, byte[] message);
}
