/*
 * Captures a throwable together with the session start time and biz number, and serialises them
 * with device details into a JSON string in toString. The constructor flattens the stack of the
 * throwable and of every cause into one list of Class.method:line strings, ordered from the
 * outermost throwable to the innermost cause.
 */
package com.megvii.faceid.zzplatform.sdk.data;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {

    private long startTime;
    private String bizNumber;
    private long crashTime;
    private List<String> stackTrace;
    private String exceptionName;

    /**
     * throwable must not be null, because its message is read before the loop's null check.
     */
    public CrashReport(long startTime, String bizNumber, Throwable throwable) {
        this.startTime = startTime;
        this.bizNumber = bizNumber;
        this.crashTime = System.currentTimeMillis();
        this.stackTrace = new ArrayList<>();
        // exceptionName holds the localized message, which can be null; toString writes an empty
        // string in that case.
        this.exceptionName = throwable.getLocalizedMessage();
        while (throwable != null) {
            StackTraceElement[] stackElements = throwable.getStackTrace();
            if (stackElements != null) {
                for (StackTraceElement stackElement : stackElements) {
                    // Each entry reads like a.b.Foo.bar:42, and the line part is negative when the
                    // platform has no line number.
                    stackTrace.add(stackElement.getClassName() + '.' + stackElement.getMethodName() + ':' + stackElement.getLineNumber());
                }
            }
            throwable = throwable.getCause();
        }
    }

    @Override
    public String toString() {
        // kk gives hours 1 to 24, so midnight prints as 24; a new formatter per call means none is
        // shared between threads.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.CHINA);
        JSONObject crashJson = new JSONObject();
        JSONObject deviceJson = new JSONObject();
        JSONArray exceptionArray = new JSONArray();
        try {
            // Null strings become empty strings so these keys are always present.
            crashJson.put("bizNumberStr", this.bizNumber == null ? "" : this.bizNumber);
            crashJson.put("startTime", sDateFormat.format(new Date(startTime)));
            crashJson.put("crashTIme", sDateFormat.format(new Date(crashTime)));
            crashJson.put("exceptionName", exceptionName == null ? "" : exceptionName);
            for (String item : stackTrace) {
                exceptionArray.put(item);
            }
            crashJson.put("exceptionArray", exceptionArray);
            deviceJson.put("App_Version", "FaceIDZFAC 1.2.2Ad");
            deviceJson.put("Device", Build.MANUFACTURER);
            deviceJson.put("Device_Model", Build.MODEL);
            deviceJson.put("Device_Name", Build.FINGERPRINT);
            deviceJson.put("Device_SystemName", "Android");
            deviceJson.put("Device_SystemVersion", Build.VERSION.RELEASE);
            crashJson.put("deviceInfo", deviceJson);
        } catch (JSONException ignored) {

        }

        // A JSONException stops filling at the failing key, and whatever was already put is still
        // returned.
        return crashJson.toString();
    }
}
