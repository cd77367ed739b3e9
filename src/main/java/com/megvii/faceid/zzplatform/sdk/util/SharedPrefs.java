/*
 * Stores and reads single values in the private "meglive_data" preferences file, choosing the
 * typed accessor from the value's runtime type. Every failure is caught and printed, so callers
 * never see an exception.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static void put(Context context, String key, Object data) {
        try {
            if (context == null) {
                return;
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("meglive_data", Context.MODE_PRIVATE).edit();
            // Boolean, Float, Integer and Long get typed puts, and everything else is cast to
            // String. A Double throws ClassCastException, which is caught, and nothing is saved. A
            // null value is stored through putString(key, null), which removes the key.
            if (data instanceof Boolean)
                editor.putBoolean(key, (Boolean) data);
            else if (data instanceof Float)
                editor.putFloat(key, (Float) data);
            else if (data instanceof Integer)
                editor.putInt(key, (Integer) data);
            else if (data instanceof Long)
                editor.putLong(key, (Long) data);
            else
                editor.putString(key, (String) data);
            // commit writes synchronously, so the value is on disk when put returns.
            editor.commit();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static Object get(Context context, String key, Object defaultObject) {
        try {
            if (context == null) {
                return defaultObject;
            }
            SharedPreferences sp = context.getSharedPreferences("meglive_data", Context.MODE_PRIVATE);

            // The default's type chooses the getter. If the stored value has another type, the
            // getter throws ClassCastException, which is caught, and the default is returned.
            if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached for a null default or an unsupported type, and after any caught failure.
        return defaultObject;
    }
}
