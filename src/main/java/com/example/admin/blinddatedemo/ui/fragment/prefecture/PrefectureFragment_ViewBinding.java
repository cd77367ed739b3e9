/*
 * Fills PrefectureFragment's viewPager and tlMall from the inflated view and clears them again on
 * unbind. A missing view, or one of the wrong type, fails while the binding is constructed, and
 * unbind may run only once.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.NoScrollViewPager;

public class PrefectureFragment_ViewBinding implements Unbinder {
  private PrefectureFragment target;

  @UiThread
  public PrefectureFragment_ViewBinding(PrefectureFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureFragment target = this.target;
    // A second unbind throws, so each bind must be matched by exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tlMall = null;
  }
}
