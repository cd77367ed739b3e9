/*
 * Connects MyBlacklistActivity's @BindView fields to the views with matching ids under a root
 * view, checking each view's type, including MyRecyclerView for recyclerView. unbind clears the
 * fields again so the activity no longer holds its views.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.MyRecyclerView;

public class MyBlacklistActivity_ViewBinding implements Unbinder {
  private MyBlacklistActivity target;

  @UiThread
  public MyBlacklistActivity_ViewBinding(MyBlacklistActivity target) {
    // Without an explicit root, the whole window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlacklistActivity_ViewBinding(MyBlacklistActivity target, View source) {
    // Each lookup below throws when its id is absent or the view has a different class. The quoted
    // field name appears in that message, which shows which binding failed.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlacklistActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added there must be cleared
    // here too.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
    target.tvDel = null;
  }
}
