/*
 * Holds camera settings as plain mutable values with defaults count 0, retries 3, timeout 10 and
 * no sizes. getSizes returns the stored array itself, so changes made through it alter this
 * object.
 */
package com.megvii.faceid.zzplatform.sdk.data;

public class CameraParams {
    private int count = 0;
    private int retries = 3;
    private int timeout = 10;
    private int[] sizes;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int[] getSizes() {
        return sizes;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }
}
