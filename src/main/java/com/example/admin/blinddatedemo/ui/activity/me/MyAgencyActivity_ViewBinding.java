/*
 * Connects the fields of MyAgencyActivity to views found by id and can clear them again. The
 * constructor finds each id under a root view and casts it, failing if any id is absent. unbind
 * clears the stored activity first, so it can run only once, and then sets every field back to
 * null. The fields are those marked @BindView in the activity, with the same ids and types.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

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
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;

public class MyAgencyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. It is null after unbind, and that null is what marks the
   * bindings as cleared.
   */
  private MyAgencyActivity target;

  @UiThread
  public MyAgencyActivity_ViewBinding(MyAgencyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgencyActivity_ViewBinding(MyAgencyActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class, throwing if the id is missing or the
    // type differs. The quoted field name appears in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.imgVip, "field 'imgVip'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAgencyNumber = Utils.findRequiredViewAsType(source, R.id.tvAgencyNumber, "field 'tvAgencyNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CollapsibleTextView.class);
    target.imgZxing = Utils.findRequiredViewAsType(source, R.id.imgZxing, "field 'imgZxing'", ImageView.class);
    target.tvAgency = Utils.findRequiredViewAsType(source, R.id.tvAgency, "field 'tvAgency'", TextView.class);
    target.imgAgencyMore = Utils.findRequiredViewAsType(source, R.id.imgAgencyMore, "field 'imgAgencyMore'", ImageView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.imgInviteMore = Utils.findRequiredViewAsType(source, R.id.imgInviteMore, "field 'imgInviteMore'", ImageView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.lyDL = Utils.findRequiredViewAsType(source, R.id.lyDL, "field 'lyDL'", LinearLayout.class);
    target.lyInviteMore = Utils.findRequiredViewAsType(source, R.id.lyInviteMore, "field 'lyInviteMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgencyActivity target = this.target;
    // A second unbind call fails here instead of running again quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeat call is rejected even while the reset below
    // is still running.
    this.target = null;

    // Dropping each view reference stops the activity from holding the view tree after unbinding;
    // using a field after this point gives a null reference.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.banner = null;
    target.tvUserName = null;
    target.imgVip = null;
    target.tvAddress = null;
    target.imgCollect = null;
    target.tvNumber = null;
    target.imgMessage = null;
    target.imgShare = null;
    target.imgMore = null;
    target.tvMessage = null;
    target.tvCheck = null;
    target.tvTime = null;
    target.tvAgencyNumber = null;
    target.tvContent = null;
    target.imgZxing = null;
    target.tvAgency = null;
    target.imgAgencyMore = null;
    target.recyclerView1 = null;
    target.imgInviteMore = null;
    target.recyclerView2 = null;
    target.lyDL = null;
    target.lyInviteMore = null;
  }
}
