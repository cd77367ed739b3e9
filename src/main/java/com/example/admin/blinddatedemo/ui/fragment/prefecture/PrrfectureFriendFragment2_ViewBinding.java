/*
 * Connects PrrfectureFriendFragment2's five @BindView fields to views in a given root. The
 * constructor looks up each id in source and stores the result in the fragment's field. The lookup
 * throws if a view is missing or has the wrong type. unbind nulls those fields and drops the
 * target, so a second call throws.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.viewpager.VerticalViewPager;

public class PrrfectureFriendFragment2_ViewBinding implements Unbinder {
  private PrrfectureFriendFragment2 target;

  @UiThread
  public PrrfectureFriendFragment2_ViewBinding(PrrfectureFriendFragment2 target, View source) {
    this.target = target;

    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", VerticalViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrrfectureFriendFragment2 target = this.target;
    // Clearing target on the first call is what lets a repeated unbind be caught here, before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
  }
}
