// Stand-in for JPush (cn.jpush.android.api), which no registry serves; the push service behind it needs an
// app key and its own servers, so this plain stand-in only keeps the alias the app sets or clears, on the device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush";

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
