/*
 * Collects device, network and host-app details into a flat string map tagged with the caller's
 * biz token, for use with logging. Every value is a string, and unknown values are stored as ""
 * rather than left out.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
  private Context context;

  public DeviceInfo(Context context) {
    this.context = context;
  }

  public Map<String, String> buildParams(String bizToken) {
    Map<String, String> deviceParams = new HashMap<>();
    deviceParams.put("zid", getZid()); // 采集设备zid
    deviceParams.put("user_brand", getBrand()); // 采集设备品牌
    deviceParams.put("user_model", getModel()); // 采集设备机型
    deviceParams.put("user_os", getOsVersion()); // 采集设备操作系统
    deviceParams.put("net_status", getNetworkStatus()); // 当前网络环境
    deviceParams.put("user_ip", getIpAddress()); // 当前WiFi IP
    deviceParams.put("sdk_version", getSdkVersion()); // sdk版本号
    deviceParams.put("sdk_name", getSdkName()); //sdk名称
    deviceParams.put("sdk_type", ""); // 端上采集类型
    // Epoch milliseconds written as a decimal string.
    deviceParams.put("log_time", System.currentTimeMillis() + ""); // 端上日志采集时间
    deviceParams.put("log_id", ""); // 日志id
    deviceParams.put("host_app", getPackageName()); // 宿主APP包名
    deviceParams.put("host_app_version", getAppVersion()); // 宿主APP版本名
    deviceParams.put("biz_token", bizToken);
    return deviceParams;
  }

  /**
   * 采集设备zid
   */
  private String getZid() {
    boolean permission = (PackageManager.PERMISSION_GRANTED ==
        context.getPackageManager().checkPermission(
            "android.permission.READ_PHONE_STATE",
            context.getPackageName()));

    // With READ_PHONE_STATE granted, the IMEI and ANDROID_ID are joined and then reversed, so "ab"
    // + "cd" gives "dcba". Otherwise the stored zid from SdkConfig is used.
    return permission ? reverse(getImei() + getAndroidId()) : SdkConfig.getZid(context);
  }

  /**
   * IMEI表示国际移动设备身份码（International Mobile Equipment Identity).
   * IME是全球性的。用于在移动电话网络中识别每一部独立的手机等移动通信设备。
   */
  private String getImei() {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return tm.getDeviceId();
  }

  /**
   * 获取应用在安装到设备上后生成的64位数字（以十六进制表示）;
   * 极少概率改变
   */
  private String getAndroidId() {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * 获取工程包名
   */
  private String getPackageName() {
    // Stays "" if the package lookup throws NameNotFoundException; getAppVersion follows the same
    // rule.
    String packageName = "";
    try {
      packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageName;
  }

  /**
   * 获取工程版本名
   */

  private String getAppVersion() {
    String versionName = "";
    try {
      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * 获取手机品牌
   */

  private String getBrand() {
    return android.os.Build.BRAND;
  }

  /**
   * 获取手机机型
   */
  private String getModel() {
    return Build.MODEL;
  }

  /**
   * 获取手机系统版本信息
   */
  private String getOsVersion() {
    return "Android_" + Build.VERSION.RELEASE;
  }

  /**
   * 获取当前网络环境
   */
  private String getNetworkStatus() {
    String netStatus = "";
    // Codes 1 to 4 map to WIFI, 2G, 3G and 4G; code 0 and any other code give "".
    switch (ErrorMessage.getNetworkType(context)) {
      case 0:
        netStatus = "";
        break;
      case 1:
        netStatus = "WIFI";
        break;
      case 2:
        netStatus = "2G";
        break;
      case 3:
        netStatus = "3G";
        break;
      case 4:
        netStatus = "4G";
        break;
    }
    return netStatus;
  }

  private String getIpAddress() {
    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    return intToIp(wifiInfo.getIpAddress());
  }

  private String intToIp(int i) {
    // Reads the int lowest byte first, so 0x0100A8C0 becomes 192.168.0.1.
    return (i & 0xFF) + "." +
        ((i >> 8) & 0xFF) + "." +
        ((i >> 16) & 0xFF) + "." +
        (i >> 24 & 0xFF);
  }

  private String reverse(String input) {
    StringBuilder sb = new StringBuilder();
    // Walks from the last char to the first, building the string in reverse.
    for (int i = input.length() - 1; i >= 0; i--) {
      sb.append(input.charAt(i));
    }
    return sb.toString();
  }

  private String getSdkVersion() {
    return "FaceIDZFAC 1.2.2Ad";
  }

  private String getSdkName() {
    return "FaceIDZFAC 1.2.2Ad";
  }

}
