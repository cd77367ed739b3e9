package com.megvii.faceid.zzplatform.sdk.detect;

/**
 * Detection events that FaceSdk passes from the liveness engine to the detect screen.
 */
public interface DetectCallback {
    /** The engine loaded its models. */
    void onInitSuccess();

    /** The engine could not be made or could not load its models. */
    void onInitFailed();

    /** A frame came when no engine was there. */
    void onDetectStop();

    /** Detection ended; data is the ActionResult with the failed type (0: passed). */
    void onDetectSuccess(Object data);

    /** The mirror (face quality) step; data is the ActionResult with the quality error type. */
    void onMirrorDetect(Object data);

    /** The action step; data is the ActionResult with the current action. */
    void onActionDetect(Object data);

    /** The server answered the verification; data is the ActionResult with its body. */
    void onProgress(String requestId, int type, Object data);

    /** The verification request failed; data is the ActionResult with the status code and body. */
    void onFailed(String requestId, int type, Object data);
}
