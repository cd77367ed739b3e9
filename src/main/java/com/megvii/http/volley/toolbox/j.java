package com.megvii.http.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A POST request with a multipart body, answered as text.
 */
public class j extends StringRequest {

    private i entity = new i();

    public j(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    public void a(i entity) {
        this.entity = entity;
    }

    @Override
    public byte[] getBody() {
        return entity.b();
    }

    @Override
    public String getBodyContentType() {
        return entity.c();
    }
}
