/*
 * Binds FingerprintActivity's five view fields by resource id and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup throws if an id is
 * missing or its view has the wrong type, so a layout without one of these views fails at bind
 * time. unbind nulls every field and may run only once.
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

public class FingerprintActivity_ViewBinding implements Unbinder {
  private FingerprintActivity target;

  @UiThread
  public FingerprintActivity_ViewBinding(FingerprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintActivity_ViewBinding(FingerprintActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here and never touches
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvText = null;
    target.tvNext = null;
  }
}
