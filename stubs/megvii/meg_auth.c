/*
 * Stand-in for the face-id SDK's native licence library libmeg_auth (see README), which can't be had. It
 * never accepts a licence: nativeSetLicence refuses every one and no licence has an expiry time.
 * nativeGetContext describes the request and the product asked for, as the licence server reads it.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_com_megvii_faceid_auth_jni_MegLicense_nativeGetContext(JNIEnv *env, jclass cls,
        jstring requestId, jstring license) {
    const char *id = (*env)->GetStringUTFChars(env, requestId, NULL);
    const char *product = (*env)->GetStringUTFChars(env, license, NULL);
    char buf[512];
    snprintf(buf, sizeof buf, "{\"request_id\":\"%s\",\"product\":\"%s\"}", id, product);
    (*env)->ReleaseStringUTFChars(env, requestId, id);
    (*env)->ReleaseStringUTFChars(env, license, product);
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jlong JNICALL Java_com_megvii_faceid_auth_jni_MegLicense_nativeGetExpireTime(JNIEnv *env, jclass cls,
        jstring license) {
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_megvii_faceid_auth_jni_MegLicense_nativeSetLicence(JNIEnv *env, jclass cls,
        jstring license) {
    return JNI_FALSE;
}
