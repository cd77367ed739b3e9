/*
 * Declares the native action-liveness engine, implemented outside Java (ActionLivenessManager.loadLibraries loads
 * it); every call works on the handle that nativeCreateActionHandle returns.
 */
package com.megvii.liveness.action.jni;

public class ActionLivenessDetector {
    public static native long nativeCreateActionHandle(boolean random, int timeout, int actionCount, String token, int[] actions);

    public static native boolean nativeLoadActionModel(long handle, byte[] faceRect, byte[] faceLandmark, byte[] action);

    public static native void nativeStartActionLiveDetect(long handle);

    public static native void nativeActionLiveDetect(long handle, byte[] frame, int width, int height, int rotation);

    public static native void nativeStopActionLiveDetect(long handle);

    public static native void nativeActionDetectReset(long handle);

    public static native void nativeActionRelease(long handle);

    public static native int getActionCurrentStep(long handle);

    public static native int getActionQualityErrorType(long handle);

    public static native int getCurrentActionIndex(long handle);

    public static native int getSelectedAction(long handle);

    public static native long getActionTimeout(long handle);

    public static native long getDetectTime(long handle);

    public static native int getActionCount(long handle);

    public static native int getActionDetectFailedType(long handle);

    public static native String getActionDeltaInfo(long handle, String delta, boolean success, String logs, String fingerprint);
}
