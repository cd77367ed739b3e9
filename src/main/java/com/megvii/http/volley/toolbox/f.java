package com.megvii.http.volley.toolbox;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack over HttpURLConnection, handed on to Volley's.
 */
public class f extends HurlStack implements e {
}
