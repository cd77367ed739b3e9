/*
 * Fills every @BindView field of WHActivity with its view, looked up by id, and sets them all back
 * to null on unbind. Each lookup goes through ButterKnife's Utils, which fails fast when the
 * layout does not match the fields.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class WHActivity_ViewBinding implements Unbinder {
  private WHActivity target;

  @UiThread
  public WHActivity_ViewBinding(WHActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WHActivity_ViewBinding(WHActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.switchFriend = Utils.findRequiredViewAsType(source, R.id.switchFriend, "field 'switchFriend'", Switch.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.tvAddNew, "field 'tvAddNew'", TextView.class);
    target.tvxg = Utils.findRequiredViewAsType(source, R.id.tvxg, "field 'tvxg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WHActivity target = this.target;
    // Clearing target makes unbind single-use; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.switchFriend = null;
    target.checkbox = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.swipe = null;
    target.blankImg = null;
    target.blandLl = null;
    target.tvAddNew = null;
    target.tvxg = null;
  }
}
