package com.megvii.http.volley.toolbox;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

/**
 * A request whose answer is read as text; subclasses give the form parameters in a and the headers in b.
 */
public class l extends StringRequest {

    public l(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    protected Map<String, String> a() {
        return null;
    }

    public Map<String, String> b() {
        return Collections.emptyMap();
    }

    @Override
    protected Map<String, String> getParams() {
        return a();
    }

    @Override
    public Map<String, String> getHeaders() {
        return b();
    }
}
