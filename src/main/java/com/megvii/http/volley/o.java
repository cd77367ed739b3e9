package com.megvii.http.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The listeners of a request: b hears the parsed response, a the error.
 */
public class o {

    public interface b<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    public interface a extends Response.ErrorListener {
        void a(t error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(new t(error));
        }
    }
}
