/*
 * Binds eleven views of DyCommentOneActivity to its fields by resource id and can release them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root it is given, so the layout must already be inflated when
 * either runs. unbind() works once per binding. It drops the back reference first and then nulls
 * every field the constructor set.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class DyCommentOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value here is what marks this binding
   * as already released.
   */
  private DyCommentOneActivity target;

  @UiThread
  public DyCommentOneActivity_ViewBinding(DyCommentOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyCommentOneActivity_ViewBinding(DyCommentOneActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the requested type under source. ButterKnife's helper throws
    // with the quoted field name in its message when the id is absent or the view has another
    // type, so a layout missing one of these ids fails at bind time instead of later at first use.
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txtLeft, "field 'txtLeft'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.etSay = Utils.findRequiredViewAsType(source, R.id.etSay, "field 'etSay'", ClearEditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyCommentOneActivity target = this.target;
    // A second unbind() call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeft = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.tvCommentNumber = null;
    target.recyclerView2 = null;
    target.etSay = null;
    target.tvSend = null;
    target.blankImg = null;
    target.blandLl = null;
  }
}
