/*
 * Looks up the three switches, two text views and toolbar of an InformActivity by id and stores
 * them in its fields, and unbind sets those fields back to null. Construction must happen on the
 * UI thread after the activity's layout is inflated, because the one-argument constructor searches
 * the window's decor view. unbind may run only once.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(InformActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so a layout missing any of these ids fails here and not later.
    target.switchInf = Utils.findRequiredViewAsType(source, R.id.switchInf, "field 'switchInf'", Switch.class);
    target.switchLove = Utils.findRequiredViewAsType(source, R.id.switchLove, "field 'switchLove'", Switch.class);
    target.switchSee = Utils.findRequiredViewAsType(source, R.id.switchSee, "field 'switchSee'", Switch.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchInf = null;
    target.switchLove = null;
    target.switchSee = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
  }
}
