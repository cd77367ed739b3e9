/*
 * Finds the thirteen views that ManagementActivity uses by id, assigns them to its fields, and
 * unbind sets those fields back to null. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be inflated. Every lookup throws if an id is
 * missing or the view has a different class.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class ManagementActivity_ViewBinding implements Unbinder {
  private ManagementActivity target;

  @UiThread
  public ManagementActivity_ViewBinding(ManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementActivity_ViewBinding(ManagementActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvIsVip = Utils.findRequiredViewAsType(source, R.id.tvIsVip, "field 'tvIsVip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSeeDL = Utils.findRequiredViewAsType(source, R.id.tvSeeDL, "field 'tvSeeDL'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    // The id vp_main fills the field vpMain. The description string names the field, so a failure
    // message points at vpMain and not at the id.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // running again. After unbind the activity holds no references to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvIsVip = null;
    target.tvTime = null;
    target.tvSeeDL = null;
    target.imgLeft = null;
    target.vpMain = null;
    target.imgRight = null;
    target.ly = null;
  }
}
