/*
 * Generated ButterKnife binder for HomeDetailsdDnamicFragment. The constructor finds seven views
 * by id in the inflated layout and writes them into the fragment's fields, and unbind sets all
 * seven back to null.
 */
package com.example.admin.blinddatedemo.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class HomeDetailsdDnamicFragment_ViewBinding implements Unbinder {
  private HomeDetailsdDnamicFragment target;

  @UiThread
  public HomeDetailsdDnamicFragment_ViewBinding(HomeDetailsdDnamicFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type, so the layout must contain all seven ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddresss = Utils.findRequiredViewAsType(source, R.id.tvAddresss, "field 'tvAddresss'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsdDnamicFragment target = this.target;
    // Because target is set to null before the fields are cleared, a repeated unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerView = null;
    target.tvAddresss = null;
    target.tvContent = null;
    target.blankImg = null;
    target.blandLl = null;
    target.ly = null;
  }
}
