/*
 * Connects MainActivity's viewPager and bottomNavigationBar fields to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup throws if the id is missing or has the wrong type. After unbind, the
 * binding holds no activity, and a second unbind fails.
 */
package com.example.admin.blinddatedemo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.admin.blinddatedemo.util.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view lets the lookups reach every view in the activity's content, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call hits the null
    // check above and throws.
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
  }
}
