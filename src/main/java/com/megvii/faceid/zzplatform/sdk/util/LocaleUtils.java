package com.megvii.faceid.zzplatform.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Puts the SDK's screens in the configured language ("zh", "en", ...).
 */
public class LocaleUtils {
    public static void setLanguage(Context context, String languageCode) {
        if (context == null || TextUtils.isEmpty(languageCode)) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(languageCode);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void updateLocale(Activity activity, String languageCode) {
        setLanguage(activity, languageCode);
    }

    public static void applyLanguage(Activity activity, String languageCode) {
        setLanguage(activity, languageCode);
    }
}
