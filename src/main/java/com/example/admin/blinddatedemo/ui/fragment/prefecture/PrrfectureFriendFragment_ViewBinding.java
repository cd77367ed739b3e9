/*
 * Connects PrrfectureFriendFragment's twelve @BindView fields, including an app bar, a
 * coordinator, a text switcher and a Banner, to views found by id under a root. The constructor
 * looks up each id in source and casts it to the field's declared type. The lookup fails at
 * binding time if any view is missing or has another type. unbind sets all twelve fields and the
 * stored target to null.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.youth.banner.Banner;

public class PrrfectureFriendFragment_ViewBinding implements Unbinder {
  private PrrfectureFriendFragment target;

  @UiThread
  public PrrfectureFriendFragment_ViewBinding(PrrfectureFriendFragment target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.teSwitcher = Utils.findRequiredViewAsType(source, R.id.teSwitcher, "field 'teSwitcher'", TextSwitcher.class);
    target.imgP = Utils.findRequiredViewAsType(source, R.id.imgP, "field 'imgP'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgGetTop = Utils.findRequiredViewAsType(source, R.id.imgGetTop, "field 'imgGetTop'", ImageView.class);
    // tvGetRed is looked up and cast as an ImageView, so R.id.tvGetRed must be an ImageView in the
    // layout, not a text view.
    target.tvGetRed = Utils.findRequiredViewAsType(source, R.id.tvGetRed, "field 'tvGetRed'", ImageView.class);
    target.imgTopHelp = Utils.findRequiredViewAsType(source, R.id.imgTopHelp, "field 'imgTopHelp'", ImageView.class);
    target.imgRedHelp = Utils.findRequiredViewAsType(source, R.id.imgRedHelp, "field 'imgRedHelp'", ImageView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrrfectureFriendFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone; touching
    // any of them afterwards gives a NullPointerException.
    target.appBar = null;
    target.recyclerView = null;
    target.coordinator = null;
    target.teSwitcher = null;
    target.imgP = null;
    target.banner = null;
    target.imgGetTop = null;
    target.tvGetRed = null;
    target.imgTopHelp = null;
    target.imgRedHelp = null;
    target.blankImg = null;
    target.blandLl = null;
  }
}
