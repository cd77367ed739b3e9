/*
 * Connects ChangePayPassWordActivity's @BindView fields to views found by id under a root view,
 * and clears them on unbind. Each required lookup throws with the field name in its message if the
 * id is missing or the view has a different type. This includes etIdNumber, which the activity
 * binds but never reads.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class ChangePayPassWordActivity_ViewBinding implements Unbinder {
    private ChangePayPassWordActivity target;

    @UiThread
    public ChangePayPassWordActivity_ViewBinding(ChangePayPassWordActivity target) {
        // Uses the window's decor view as the search root, so the layout must be inflated before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePayPassWordActivity_ViewBinding(ChangePayPassWordActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The three password fields are ClearEditText, so the cast is checked against that type,
        // not against a plain TextView.
        target.etOldCode = Utils.findRequiredViewAsType(source, R.id.etOldCode, "field 'etOldCode'", ClearEditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", ClearEditText.class);
        target.etNewCode = Utils.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", ClearEditText.class);
        target.etNewCode2 = Utils.findRequiredViewAsType(source, R.id.etNewCode2, "field 'etNewCode2'", ClearEditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePayPassWordActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind throw rather than clear twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field is null, and a listener that still fires would hit a
        // NullPointerException on these views.
        target.txtTitle = null;
        target.txtSetting = null;
        target.toolbar = null;
        target.etOldCode = null;
        target.tvSubmit = null;
        target.etIdNumber = null;
        target.etNewCode = null;
        target.etNewCode2 = null;
        target.tvGetCode = null;
    }
}
