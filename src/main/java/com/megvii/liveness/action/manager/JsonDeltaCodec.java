package com.megvii.liveness.action.manager;

import com.megvii.liveness.action.jni.MegDelta;

import org.json.JSONObject;

public class JsonDeltaCodec
{
  public static String encodeJson(JSONObject paramJSONObject)
  {
    try
    {
      return MegDelta.encodeJsonStr(paramJSONObject.toString());
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    return "";
  }
  
  public static byte[] decodeJson(String paramString, byte[] paramArrayOfByte)
  {
    return MegDelta.decodeJsonStr(paramString, paramArrayOfByte);
  }
}
