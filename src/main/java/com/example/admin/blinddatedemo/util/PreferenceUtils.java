package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 字符串键值存储（登录用户、游客性别等）
 */
public class PreferenceUtils {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("blinddate", Context.MODE_PRIVATE);
    }

    public static String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void commit(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
