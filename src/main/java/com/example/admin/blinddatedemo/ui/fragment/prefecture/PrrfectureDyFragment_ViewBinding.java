package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class PrrfectureDyFragment_ViewBinding implements Unbinder {
  private PrrfectureDyFragment target;

  @UiThread
  public PrrfectureDyFragment_ViewBinding(PrrfectureDyFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrrfectureDyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tlMall = null;
  }
}
