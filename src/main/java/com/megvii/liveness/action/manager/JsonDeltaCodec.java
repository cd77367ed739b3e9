/*
 * Thin wrappers over MegDelta's JSON coding: encodeJson serializes the object and returns "" if
 * the native call throws, while decodeJson passes its arguments straight through without catching
 * anything.
 */
package com.megvii.liveness.action.manager;

import com.megvii.liveness.action.jni.MegDelta;

import org.json.JSONObject;

public class JsonDeltaCodec
{
  public static String encodeJson(JSONObject json)
  {
    try
    {
      return MegDelta.encodeJsonStr(json.toString());
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return "";
  }
  
  public static byte[] decodeJson(String key, byte[] data)
  {
    return MegDelta.decodeJsonStr(key, data);
  }
}
