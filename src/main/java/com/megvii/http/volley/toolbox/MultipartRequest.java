package com.megvii.http.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A POST request with a multipart body, answered as text.
 */
public class MultipartRequest extends StringRequest {

    private MultipartEntity entity = new MultipartEntity();

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    public void setEntity(MultipartEntity entity) {
        this.entity = entity;
    }

    @Override
    public byte[] getBody() {
        return entity.getBody();
    }

    @Override
    public String getBodyContentType() {
        return entity.getContentType();
    }
}
