package com.megvii.http.volley.toolbox;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * The network that performs requests over an HTTP stack, handed on to Volley's.
 */
public class a extends BasicNetwork {

    public a(e stack) {
        super((BaseHttpStack) stack);
    }
}
