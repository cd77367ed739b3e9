package com.megvii.http.volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The request queue, handed on to Volley's.
 */
public class n extends RequestQueue {

    public n(Cache cache, Network network) {
        super(cache, network);
    }

    public void a() {
        start();
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
