/*
 * Binds InformActivity's ten view fields by resource id. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one assigns each field with
 * findRequiredViewAsType, which fails if a view is missing or of the wrong type. unbind clears the
 * target reference first and then nulls every field, so calling it twice throws
 * IllegalStateException.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class InformActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where null marks the bindings as already cleared.
   */
  private InformActivity target;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // Passing the decor view lets the lookup search the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(InformActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id cannot be found
    // or has the wrong type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", ClearEditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tvIsOpen, "field 'tvIsOpen'", TextView.class);
    target.rlDy = Utils.findRequiredViewAsType(source, R.id.rlDy, "field 'rlDy'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated unbind fails at the
    // check above instead of clearing again.
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etContent = null;
    target.recycler = null;
    target.tvAddress = null;
    target.tvIsOpen = null;
    target.rlDy = null;
    target.tvType = null;
    target.tvSubmit = null;
  }
}
