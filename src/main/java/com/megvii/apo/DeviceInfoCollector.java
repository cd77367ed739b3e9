package com.megvii.apo;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.megvii.apo.net.HttpClient;
import com.megvii.apo.schedule.Task;
import com.megvii.apo.schedule.TaskCallback;
import com.megvii.apo.schedule.TaskScheduler;
import com.megvii.apo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the device's identity and description, and schedules their upload as the server's finger config asks:
 * {"url": upload address, "interval": minutes between uploads (0: once), "key": AES key of the answer}.
 */
public class DeviceInfoCollector {
    private static DeviceInfoCollector instance;
    private final Context context;

    private DeviceInfoCollector(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfoCollector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector(context);
        }
        return instance;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("os", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("fingerprint", Build.FINGERPRINT);
            info.put("package", context.getPackageName());
        } catch (JSONException e) {
            LogUtil.logError(e);
        }
        return info.toString();
    }

    public void applyFingerConfig(final String deviceId, String config) {
        try {
            JSONObject json = new JSONObject(config);
            final String url = json.optString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            final String key = json.optString("key");
            long interval = json.optLong("interval");
            TaskScheduler.getInstance().setIntervalMinutes(interval).addTask(new Task(interval, new TaskCallback() {
                @Override
                public void execute() {
                    try {
                        JSONObject body = new JSONObject().put("device_id", deviceId).put("info", getDeviceInfo());
                        HttpClient client = new HttpClient(context);
                        LogUtil.log("finger upload ok: " + client.isSuccess(client.post(url, body.toString(), null, key)));
                    } catch (Exception e) {
                        LogUtil.logError(e);
                    }
                }
            }));
        } catch (JSONException e) {
            LogUtil.logError(e);
        }
    }
}
