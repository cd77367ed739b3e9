package com.megvii.liveness.action.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.megvii.faceid.auth.network.ResponseCallback;
import com.megvii.http.volley.RequestQueueHolder;
import com.megvii.http.volley.toolbox.MultipartEntity;
import com.megvii.http.volley.toolbox.MultipartRequest;

import java.util.HashMap;
import java.util.Map;

public class LivenessRequester
{
  private static LivenessRequester instance;
  
  private LivenessRequester() {}
  
  public static synchronized LivenessRequester getInstance()
  {
    if (instance == null) {
      instance = new LivenessRequester();
    }
    return instance;
  }
  
  public void postActionData(Context paramContext, String paramString1, String paramString2, String paramString3, ResponseCallback paramResponseCallback)
  {
    HashMap<String, String> localHashMap = new HashMap<String, String>();
    localHashMap.put("biz_token", paramString2);
    localHashMap.put("data", paramString3);
    sendRequest(paramContext, paramString1, localHashMap, new HashMap(), paramResponseCallback);
  }
  
  public void postActionBytes(Context paramContext, String paramString1, String paramString2, String paramString3, ResponseCallback paramResponseCallback)
  {
    MultipartEntity localI = new MultipartEntity();
    localI.addText("biz_token", paramString2);
    localI.addBinary("meglive_data", paramString3.getBytes());
    sendMultipartRequest(paramContext, paramString1, localI, new HashMap(), paramResponseCallback);
  }
  
  private void sendRequest(final Context paramContext, String paramString, final Map<String, String> paramMap1, final Map<String, String> paramMap2, final ResponseCallback paramResponseCallback)
  {
    StringRequest localL = new StringRequest(Request.Method.POST, paramString, new Response.Listener<String>()
    {
      @Override
      public void onResponse(String paramAnonymousString)
      {
        if (paramResponseCallback != null) {
          paramResponseCallback.onSuccess(paramAnonymousString);
        }
      }
    }, new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError paramAnonymousT)
      {
        if (paramAnonymousT == null)
        {
          if (paramResponseCallback != null) {
            paramResponseCallback.onError(-1, "timeout exception".getBytes());
          }
        }
        else if (paramAnonymousT.networkResponse == null)
        {
          if (paramResponseCallback != null) {
            paramResponseCallback.onError(-1, "timeout exception".getBytes());
          }
        }
        else if (paramResponseCallback != null) {
          paramResponseCallback.onError(paramAnonymousT.networkResponse.statusCode, paramAnonymousT.networkResponse.data);
        }
      }
    })
    {
      @Override
      protected Map<String, String> getParams()
      {
        return paramMap1;
      }
      
      @Override
      public Map<String, String> getHeaders()
      {
        return paramMap2;
      }
    };
    RequestQueueHolder.get(paramContext).add(localL);
  }
  
  private void sendMultipartRequest(final Context paramContext, String paramString, MultipartEntity paramI, final Map<String, String> paramMap, final ResponseCallback paramResponseCallback)
  {
    MultipartRequest localJ = new MultipartRequest(paramString, new Response.Listener<String>()
    {
      @Override
      public void onResponse(String paramAnonymousString)
      {
        paramResponseCallback.onSuccess(paramAnonymousString);
      }
    }, new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError paramAnonymousT)
      {
        if (paramAnonymousT == null) {
          paramResponseCallback.onError(-1, "timeout exception".getBytes());
        } else if (paramAnonymousT.networkResponse == null) {
          paramResponseCallback.onError(-1, "timeout exception".getBytes());
        } else {
          paramResponseCallback.onError(paramAnonymousT.networkResponse.statusCode, paramAnonymousT.networkResponse.data);
        }
      }
    })
    {
      @Override
      public Map<String, String> getHeaders()
      {
        return paramMap;
      }
    };
    localJ.setEntity(paramI);
    RequestQueueHolder.get(paramContext).add(localJ);
  }
}
