package com.example.admin.blinddatedemo.util;

import java.security.MessageDigest;

public class StringUtil {

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
