/*
 * Looks up each ButterKnife-annotated view of a HelpDialog by its id and stores it in the matching
 * dialog field, then clears those fields again on unbind. The constructors must run on the UI
 * thread after the dialog's content view is set, because every lookup searches the view tree.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class HelpDialog_ViewBinding implements Unbinder {
    private HelpDialog target;

    @UiThread
    public HelpDialog_ViewBinding(HelpDialog target) {
        // Uses the dialog window's decor view as the search root, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpDialog_ViewBinding(HelpDialog target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
        target.imgCancel = Utils.findRequiredViewAsType(source, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
        target.lyOne = Utils.findRequiredViewAsType(source, R.id.lyOne, "field 'lyOne'", LinearLayout.class);
        target.lyTwo = Utils.findRequiredViewAsType(source, R.id.lyTwo, "field 'lyTwo'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpDialog target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references lets the views be collected while the dialog object itself lives
        // on.
        target.tlMall = null;
        target.imgCancel = null;
        target.lyOne = null;
        target.lyTwo = null;
        target.webView = null;
        target.ly = null;
        target.text = null;
    }
}
