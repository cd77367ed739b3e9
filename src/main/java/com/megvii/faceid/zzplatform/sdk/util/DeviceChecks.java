/*
 * Compares Build.MODEL exactly, so a case difference or suffix does not match.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import android.os.Build;

public class DeviceChecks {
  public static boolean isVivoX7() {
    return Build.MODEL.equals("vivo X7") ? true : false;
  }

  public static boolean isVivoX9Plus() {
    return Build.MODEL.equals("vivo X9Plus") ? true : false;
  }
}
