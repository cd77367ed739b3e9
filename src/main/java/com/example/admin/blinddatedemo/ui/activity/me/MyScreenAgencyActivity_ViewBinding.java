/*
 * Finds the eight views MyScreenAgencyActivity uses by id, from the decor view or a given root,
 * and assigns them to its fields; binding throws at once if any view is missing or has the wrong
 * type. No listeners are attached here, because the activity sets its own in initView. unbind
 * therefore only clears the fields and marks the binding as used, and a second call throws.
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

public class MyScreenAgencyActivity_ViewBinding implements Unbinder {
  private MyScreenAgencyActivity target;

  @UiThread
  public MyScreenAgencyActivity_ViewBinding(MyScreenAgencyActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScreenAgencyActivity_ViewBinding(MyScreenAgencyActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScreenAgencyActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvSex = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReset = null;
    target.tvSubmit = null;
  }
}
