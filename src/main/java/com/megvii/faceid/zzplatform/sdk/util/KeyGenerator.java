package com.megvii.faceid.zzplatform.sdk.util;

import java.security.SecureRandom;

/**
 * A fresh 16-character AES key for one start-up handshake.
 */
public class KeyGenerator {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
