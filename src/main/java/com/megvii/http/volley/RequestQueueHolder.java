package com.megvii.http.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.megvii.http.volley.toolbox.Volley;

/**
 * The one request queue of the process, made on first use.
 */
public class RequestQueueHolder {

    private static RequestQueue queue;

    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
