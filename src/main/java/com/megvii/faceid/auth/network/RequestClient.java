package com.megvii.faceid.auth.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.megvii.http.volley.RequestQueueHolder;

import java.util.HashMap;
import java.util.Map;

public class RequestClient {
    private static RequestClient instance;

    public static RequestClient getInstance() {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    public void postAuth(
            Context context,
            String url,
            final String biz_token,
            String data,
            final ResponseCallback callback
    ) {
        final Map<String, String> params = new HashMap<>();
        params.put("biz_token", biz_token);
        params.put("data", data);

        Map<String, String> headMap = new HashMap<>();
        sendRequest(context, url, params, headMap, callback);
    }


    private void sendRequest(Context context, String url, final Map<String, String> params, final Map<String, String> headMap, final ResponseCallback callback) {
        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error == null) {
                            callback.onError(-1, "timeout exception".getBytes());
                            return;
                        }
                        if (error.networkResponse == null) {
                            callback.onError(-1, "timeout exception".getBytes());
                            return;
                        }
                        callback.onError(error.networkResponse.statusCode, error.networkResponse.data);
                    }
                }) {
            /**
             * Extra HTTP headers sent with this request.
             */
            @Override
            public Map<String, String> getHeaders() {
                return headMap;
            }

            /**
             * Form parameters sent with this POST request.
             */
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        RequestQueueHolder.get(context).add(request);
    }
}
