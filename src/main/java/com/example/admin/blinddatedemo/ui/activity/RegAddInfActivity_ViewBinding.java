/*
 * Binds RegAddInfActivity's view fields: each constructor looks up every view by id inside a root
 * view and assigns it to the matching field, and unbind sets them all back to null.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class RegAddInfActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks that unbind already ran.
   */
  private RegAddInfActivity target;

  @UiThread
  public RegAddInfActivity_ViewBinding(RegAddInfActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegAddInfActivity_ViewBinding(RegAddInfActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMate = Utils.findRequiredViewAsType(source, R.id.tvMate, "field 'tvMate'", TextView.class);
    target.tvStature = Utils.findRequiredViewAsType(source, R.id.tvStature, "field 'tvStature'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.etMe = Utils.findRequiredViewAsType(source, R.id.etMe, "field 'etMe'", EditText.class);
    target.tvGetText = Utils.findRequiredViewAsType(source, R.id.tvGetText, "field 'tvGetText'", TextView.class);
    target.tvZQ = Utils.findRequiredViewAsType(source, R.id.tvZQ, "field 'tvZQ'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegAddInfActivity target = this.target;
    // A second unbind call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvMate = null;
    target.tvStature = null;
    target.tvNext = null;
    target.img = null;
    target.etMe = null;
    target.tvGetText = null;
    target.tvZQ = null;
    target.scrollView = null;
    target.etName = null;
    target.tvWork = null;
  }
}
