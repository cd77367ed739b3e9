/*
 * Generated ButterKnife binder: it finds three views of HomeDetailsPictureFragment in the inflated
 * layout, assigns them to its fields, and clears them again on unbind.
 */
package com.example.admin.blinddatedemo.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class HomeDetailsPictureFragment_ViewBinding implements Unbinder {
  private HomeDetailsPictureFragment target;

  @UiThread
  public HomeDetailsPictureFragment_ViewBinding(HomeDetailsPictureFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsPictureFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.blankImg = null;
    target.blandLl = null;
  }
}
