/*
 * Links the three @BindView fields of ActivityFXDialog to views in the dialog's window, and unbind
 * clears them.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class ActivityFXDialog_ViewBinding implements Unbinder {
  private ActivityFXDialog target;

  @UiThread
  public ActivityFXDialog_ViewBinding(ActivityFXDialog target) {
    // Looks up the views in the dialog's decor view, so setContentView must have run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFXDialog_ViewBinding(ActivityFXDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFXDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vpMain = null;
    target.imgClose = null;
  }
}
