/*
 * Looks up MyAddressActivity's title bar, list, refresh layout, empty-state views and add button
 * by ID and stores them in the activity's fields, then clears them in unbind(). Construction must
 * come before the activity uses any of these views, and unbind() may run once.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

/**
 * The target stays non-null from construction until unbind(), which uses null to refuse a second
 * clearing.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Searches the whole window's decor view, so all eight IDs must be present in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    // Each lookup below fails with an exception naming the field if its ID is missing or the view
    // has a different type.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The resource IDs blank_img and bland_ll are stored in fields with different spellings,
    // blankImg and blandLl.
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind() lands here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here; a field added above needs a matching
    // line in this list.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
    target.tvAddNew = null;
  }
}
