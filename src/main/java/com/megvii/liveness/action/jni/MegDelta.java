/*
 * Declares native string encode and keyed decode methods, implemented outside Java.
 */
package com.megvii.liveness.action.jni;

public class MegDelta {
    public static native byte[] decodeJsonStr(String str, byte[] key);

    public static native String encodeJsonStr(String str);
}
