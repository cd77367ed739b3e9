/*
 * Fills SplashActivity's five view fields by looking up each id in a source view and casting the
 * result, then clears them on unbind. The one-argument constructor uses the activity window's
 * decor view as the source. A binding can be unbound only once, because unbind drops its target
 * before clearing the fields.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.CustomerVideoView;
import com.example.admin.blinddatedemo.util.view.OpenJZDSTD;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing, so the splash layout must contain
        // all five ids with these view types.
        target.splash = Utils.findRequiredViewAsType(source, R.id.splash, "field 'splash'", ImageView.class);
        target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", OpenJZDSTD.class);
        target.tvJb = Utils.findRequiredViewAsType(source, R.id.tvJb, "field 'tvJb'", TextView.class);
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        // The field videoView is found by R.id.video_view. The quoted name only labels the error
        // raised when the view is missing.
        target.videoView = Utils.findRequiredViewAsType(source,R.id.video_view,"field 'videoView'", CustomerVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash = null;
        target.jzvdstd = null;
        target.tvJb = null;
        target.ly = null;
        target.videoView=null;
    }
}
