/*
 * Wires the album screen's title, action text, toolbar, placeholder, grid and refresh views to its
 * fields and releases them again. The constructor resolves each id under a root view; unbind drops
 * the activity reference first and then nulls every field.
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

public class AllPictureActivity_ViewBinding implements Unbinder {
  private AllPictureActivity target;

  @UiThread
  public AllPictureActivity_ViewBinding(AllPictureActivity target) {
    // The single-argument form searches the activity window's decor view, so the layout must be
    // inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPictureActivity_ViewBinding(AllPictureActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // an unexpected type, so layout changes surface at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPictureActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.blankImg = null;
    target.blandLl = null;
    target.recyclerView = null;
    target.swipe = null;
  }
}
