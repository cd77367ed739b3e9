package com.megvii.http.volley;

import com.android.volley.VolleyError;

/**
 * A failed request; a holds the server's answer, or is null when none came (a timeout, no connection).
 */
public class t extends VolleyError {

    public final k a;

    public t(VolleyError error) {
        super(error);
        a = error.networkResponse == null ? null : new k(error.networkResponse.statusCode, error.networkResponse.data);
    }
}
