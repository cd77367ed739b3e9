package com.megvii.http.volley.toolbox;

import com.android.volley.Response;

/**
 * A POST request with a multipart body, answered as text.
 */
public class j extends l {

    private i entity = new i();

    public j(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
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
