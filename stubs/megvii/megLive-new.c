/*
 * Stand-in for the face-id SDK's native liveness engine libmegLive-new (see README), which can't be had. With
 * no engine and no licence, no detector handle is ever made, so the SDK reports its model load as failed. The
 * delta codec passes its data through unchanged.
 */
#include <jni.h>

JNIEXPORT jlong JNICALL Java_com_megvii_liveness_action_jni_ActionLivenessDetector_nativeCreateActionHandle(
        JNIEnv *env, jclass cls, jboolean random, jint timeout, jint actionCount, jstring token, jintArray actions) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_megvii_liveness_action_jni_MegDelta_encodeJsonStr(JNIEnv *env, jclass cls,
        jstring str) {
    return str;
}

JNIEXPORT jbyteArray JNICALL Java_com_megvii_liveness_action_jni_MegDelta_decodeJsonStr(JNIEnv *env, jclass cls,
        jstring str, jbyteArray data) {
    return data;
}
