/*
 * Binds the view fields of a MyInviteDialog to views found by id under a root view, and clears
 * them again on unbind. One constructor uses the dialog window's decor view as the root, and the
 * other accepts any root. Both store the dialog so that unbind can reach it later. Each lookup
 * goes through ButterKnife's Utils.findRequiredViewAsType, which fails if the id is missing or the
 * view has another type, so the layout must contain all sixteen ids. unbind can run only once per
 * instance, because it clears the stored dialog first and a second call throws.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.admin.blinddatedemo.R;

public class MyInviteDialog_ViewBinding implements Unbinder {
  /**
   * Set while the views are bound; null means the binding has already been released.
   */
  private MyInviteDialog target;

  @UiThread
  public MyInviteDialog_ViewBinding(MyInviteDialog target) {
    // The dialog's content view must already be set before this runs, or the required lookups
    // under the decor view fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteDialog_ViewBinding(MyInviteDialog target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the view is absent or of
    // the wrong type.
    target.imgViewUser = Utils.findRequiredViewAsType(source, R.id.imgViewUser, "field 'imgViewUser'", ImageView.class);
    // The view with this id must be a JzvdStd player or a subclass of it, or the typed lookup
    // fails.
    target.LayoutItemVideoJzVdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'LayoutItemVideoJzVdStd'", JzvdStd.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.lyCollect = Utils.findRequiredViewAsType(source, R.id.lyCollect, "field 'lyCollect'", LinearLayout.class);
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tvCl, "field 'tvCl'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.lyHome = Utils.findRequiredViewAsType(source, R.id.lyHome, "field 'lyHome'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteDialog target = this.target;
    // The target is copied into a local and the field is cleared before the views are released, so
    // a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference stops the dialog object from holding its views after unbind.
    target.imgViewUser = null;
    target.LayoutItemVideoJzVdStd = null;
    target.tvUserName = null;
    target.tvMessage = null;
    target.tvType = null;
    target.tvContent = null;
    target.imgVip = null;
    target.tvAddress = null;
    target.imgCollect = null;
    target.tvNumber = null;
    target.lyCollect = null;
    target.tvCl = null;
    target.tvPhone = null;
    target.lyHome = null;
    target.tvTime = null;
    target.imgClose = null;
  }
}
