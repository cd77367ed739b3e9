/*
 * Finds each view the activity uses by its id under a root view and stores it in the matching
 * activity field; unbind sets those fields back to null. The one-argument constructor uses the
 * activity's window decor view as the root, so the layout must already be set. Each lookup gets a
 * field description that appears in the error when a view is missing or of another type.
 */
package com.example.admin.blinddatedemo.ui.activity.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class DyOfflineOneActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null on unbind, which is how a second unbind is detected.
     */
    private DyOfflineOneActivity target;

    @UiThread
    public DyOfflineOneActivity_ViewBinding(DyOfflineOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DyOfflineOneActivity_ViewBinding(DyOfflineOneActivity target, View source) {
        this.target = target;

        // Each id here matches the @BindView annotation on the activity field of the same name.
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.etSay = Utils.findRequiredViewAsType(source, R.id.etSay, "field 'etSay'", ClearEditText.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
        target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
        target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DyOfflineOneActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        target.txtLeft = null;
        target.txtTitle = null;
        target.txtSetting = null;
        target.toolbar = null;
        target.tvCommentNumber = null;
        target.recyclerView2 = null;
        target.etSay = null;
        target.webView = null;
        target.tvSend = null;
        target.blankImg = null;
        target.blandLl = null;
        target.ly = null;
        target.scrollView = null;
    }
}
