/*
 * Keeps a process-wide, synchronized JSON array of events, and forwards each added event to
 * LogReporter as it arrives.
 */
package com.megvii.faceid.zzplatform.sdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonLogStore {

  private static JSONArray logs = null;

  public static synchronized void add(JSONObject logContent) {
    if (logs == null) {
      logs = new JSONArray();
    }
    logs.put(logContent);
    LogReporter.report(logContent);
  }

  public static synchronized String getLogs() {
    // Gives "[]" when nothing has been added since the process started.
    return logs == null ? new JSONArray().toString() : logs.toString();
  }

  public static synchronized void clear() {
    // Replaces the array instead of setting it to null, so getLogs still gives "[]".
    logs = new JSONArray();
  }
}
