package com.megvii.http.volley.toolbox;

/**
 * An HTTP stack; f is the one there is.
 */
public interface e {
}
