/*
 * Holds its view only through a WeakReference so the presenter does not keep an activity alive;
 * viewRef is null before attach and after detach.
 */
package com.megvii.faceid.zzplatform.sdk.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    protected WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (null != viewRef) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
