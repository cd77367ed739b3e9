/*
 * Connects BeComeHNActivity's eight view fields to views found by id under a root view, and clears
 * those fields again on unbind.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class BeComeHNActivity_ViewBinding implements Unbinder {
  private BeComeHNActivity target;

  @UiThread
  public BeComeHNActivity_ViewBinding(BeComeHNActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so it covers the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeComeHNActivity_ViewBinding(BeComeHNActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has a different
    // type, so the layout must contain all eight ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIcCard = Utils.findRequiredViewAsType(source, R.id.etIcCard, "field 'etIcCard'", EditText.class);
    target.etWC = Utils.findRequiredViewAsType(source, R.id.etWC, "field 'etWC'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException instead of running twice.
    BeComeHNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.etIcCard = null;
    target.etWC = null;
    target.tvSubmit = null;
  }
}
