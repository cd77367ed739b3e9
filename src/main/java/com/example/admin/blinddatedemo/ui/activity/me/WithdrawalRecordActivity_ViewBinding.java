/*
 * Fills every @BindView field of WithdrawalRecordActivity with the view of the same id, and sets
 * them all back to null on unbind. The activity's onCreate triggers it through ButterKnife.bind.
 * Each lookup goes through ButterKnife's Utils, so a layout missing one of these twenty ids, or
 * holding one with the wrong view type, fails at bind time rather than at first use.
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

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the layout must
    // be inflated and set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    // The target is kept only so unbind can reach the same fields later.
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the found view cannot be cast to the
    // given class; the quoted string names the field in that error, which helps trace a mismatch
    // between the layout file and the activity.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ly = Utils.findRequiredViewAsType(source, R.id.ly, "field 'ly'", LinearLayout.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tvGetMoney, "field 'tvGetMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.lyM = Utils.findRequiredViewAsType(source, R.id.lyM, "field 'lyM'", LinearLayout.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.imgHelp, "field 'imgHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // Clearing target makes unbind single-use; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the views do not outlive
    // the binding through these fields.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ly = null;
    target.tvGetMoney = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.lyM = null;
    target.imgHelp = null;
  }
}
