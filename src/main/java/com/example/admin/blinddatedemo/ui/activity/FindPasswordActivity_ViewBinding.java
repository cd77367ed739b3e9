/*
 * ButterKnife binding for FindPasswordActivity. Each constructor looks up every annotated view by
 * id under a root view and assigns it to the activity's field. unbind clears the target and every
 * field, and a second call throws.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // With no root given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the given class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The etPhone field is bound to the view with id etOldCode.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etOldCode, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearEditText.class);
    target.tvGetOldCode = Utils.findRequiredViewAsType(source, R.id.tvGetOldCode, "field 'tvGetOldCode'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", ClearEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvSC = Utils.findRequiredViewAsType(source, R.id.tvSC, "field 'tvSC'", TextView.class);
    target.tvZH = Utils.findRequiredViewAsType(source, R.id.tvZH, "field 'tvZH'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind is caught here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetOldCode = null;
    target.etPassword = null;
    target.tvSubmit = null;
    target.tvSC = null;
    target.tvZH = null;
    target.tvPhone = null;
  }
}
