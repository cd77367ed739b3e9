package com.megvii.http.volley;

import android.content.Context;

import com.megvii.http.volley.toolbox.Volley;

/**
 * The one request queue of the process, made on first use.
 */
public class u {

    private static n queue;

    public static synchronized n a(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
