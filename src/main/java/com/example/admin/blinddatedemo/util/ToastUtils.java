package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast
 */
public class ToastUtils {

    private static Context sContext;
    private static Toast sToast;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
