package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.megvii.faceid.zzplatform.sdk.R;

/**
 * Texts for verification results, and the kind of network.
 */
public class ErrorMessage {
    /**
     * Null for a passed verification (codes below 3000); else the text to show.
     */
    public static String getMessage(Context context, int resultCode, String serverMessage) {
        if (resultCode < 3000) {
            return null;
        }
        return context.getString(R.string.verification_failed);
    }

    /**
     * 0 none, 1 WIFI, 2 2G, 3 3G, 4 4G.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            default:
                return 3;
        }
    }
}
