package com.megvii.faceid.auth.jni;

public class MegLicense {

    static {
        System.loadLibrary("meg_auth");
    }

    public static native String nativeGetContext(String requestId, String license);

    public static native long nativeGetExpireTime(String license);

    public static native boolean nativeSetLicence(String license);
}
