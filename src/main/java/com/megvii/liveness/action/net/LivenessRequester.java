/*
 * Singleton that posts liveness data through the shared Volley queue from RequestQueueHolder.
 * postActionData sends biz_token and data as form parameters; postActionBytes sends them as a
 * multipart body with data as a binary part. Both add no headers of their own. Each response or
 * error becomes one ResponseCallback call on Volley's delivery thread, with -1 and a fixed message
 * when there is no HTTP response.
 */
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
  
  public void postActionData(Context context, String url, String bizToken, String data, ResponseCallback callback)
  {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("biz_token", bizToken);
    params.put("data", data);
    // The empty map is what getHeaders returns, so the request carries no extra headers.
    sendRequest(context, url, params, new HashMap(), callback);
  }
  
  public void postActionBytes(Context context, String url, String bizToken, String data, ResponseCallback callback)
  {
    MultipartEntity entity = new MultipartEntity();
    entity.addText("biz_token", bizToken);
    // getBytes uses the platform default charset, UTF-8 on Android, so the binary part holds the
    // UTF-8 bytes of data.
    entity.addBinary("meglive_data", data.getBytes());
    sendMultipartRequest(context, url, entity, new HashMap(), callback);
  }
  
  private void sendRequest(final Context context, String url, final Map<String, String> params, final Map<String, String> headers, final ResponseCallback callback)
  {
    StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>()
    {
      @Override
      public void onResponse(String response)
      {
        if (callback != null) {
          callback.onSuccess(response);
        }
      }
    }, new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError error)
      {
        // A null error and one without a networkResponse, such as a timeout or no connection, both
        // map to code -1 with the same message, so callers cannot tell them apart.
        if (error == null)
        {
          if (callback != null) {
            callback.onError(-1, "timeout exception".getBytes());
          }
        }
        else if (error.networkResponse == null)
        {
          if (callback != null) {
            callback.onError(-1, "timeout exception".getBytes());
          }
        }
        else if (callback != null) {
          // Otherwise the server's status code and raw body bytes are passed on, for example 500
          // together with its error body.
          callback.onError(error.networkResponse.statusCode, error.networkResponse.data);
        }
      }
    })
    {
      // Volley form-encodes the returned map into the POST body.
      @Override
      protected Map<String, String> getParams()
      {
        return params;
      }
      
      @Override
      public Map<String, String> getHeaders()
      {
        return headers;
      }
    };
    RequestQueueHolder.get(context).add(request);
  }
  
  private void sendMultipartRequest(final Context context, String url, MultipartEntity entity, final Map<String, String> headers, final ResponseCallback callback)
  {
    // Unlike sendRequest, these listeners call callback without a null check, so callback must not
    // be null here.
    MultipartRequest request = new MultipartRequest(url, new Response.Listener<String>()
    {
      @Override
      public void onResponse(String response)
      {
        callback.onSuccess(response);
      }
    }, new Response.ErrorListener()
    {
      @Override
      public void onErrorResponse(VolleyError error)
      {
        if (error == null) {
          callback.onError(-1, "timeout exception".getBytes());
        } else if (error.networkResponse == null) {
          callback.onError(-1, "timeout exception".getBytes());
        } else {
          callback.onError(error.networkResponse.statusCode, error.networkResponse.data);
        }
      }
    })
    {
      @Override
      public Map<String, String> getHeaders()
      {
        return headers;
      }
    };
    // The entity is attached after construction but before queuing, so the body is in place when
    // the request is sent.
    request.setEntity(entity);
    RequestQueueHolder.get(context).add(request);
  }
}
