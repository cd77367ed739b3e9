package com.megvii.http.volley;

/**
 * The server's answer to a failed request: status code a and body b.
 */
public class k {

    public final int a;
    public final byte[] b;

    public k(int a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
