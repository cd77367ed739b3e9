/*
 * Links MyZFBActivity's annotated view fields to its layout views by id, and clears them in
 * unbind. Each lookup names the target class: etOldCode as ClearEditText and etIdNumber as a plain
 * EditText, so the layout must use compatible view types. Constructing without a source view
 * searches the activity's decor view.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class MyZFBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that bindings are already released.
   */
  private MyZFBActivity target;

  @UiThread
  public MyZFBActivity_ViewBinding(MyZFBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZFBActivity_ViewBinding(MyZFBActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The type check here fails at bind time, not later, if the view under etOldCode is not a
    // ClearEditText.
    target.etOldCode = Utils.findRequiredViewAsType(source, R.id.etOldCode, "field 'etOldCode'", ClearEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'etIdNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZFBActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so they must not be read once unbound.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etOldCode = null;
    target.tvSubmit = null;
    target.etIdNumber = null;
  }
}
