/*
 * Fills ChangePhoneActivity's @BindView fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in source with findRequiredViewAsType, which throws if a view is missing or has another
 * type. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the bindings were
   * already cleared.
   */
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // The quoted description is used in the exception message when the id is absent or the view is
    // not of the requested class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.etOldPhone, "field 'etOldPhone'", ClearEditText.class);
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.etOldCode, "field 'etOldCode'", ClearEditText.class);
    target.tvGetOldCode = Utils.findRequiredViewAsType(source, R.id.tvGetOldCode, "field 'tvGetOldCode'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", ClearEditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.etNewCode, "field 'etNewCode'", ClearEditText.class);
    target.tvGetNewCode = Utils.findRequiredViewAsType(source, R.id.tvGetNewCode, "field 'tvGetNewCode'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Runs before any field is touched, so a second unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etOldPhone = null;
    target.etOldCode = null;
    target.tvGetOldCode = null;
    target.etNewPhone = null;
    target.etNewCode = null;
    target.tvGetNewCode = null;
    target.tvSubmit = null;
  }
}
