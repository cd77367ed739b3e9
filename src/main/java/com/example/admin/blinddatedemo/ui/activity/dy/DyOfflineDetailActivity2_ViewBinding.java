/*
 * Connects DyOfflineDetailActivity2 to its layout. The constructor looks up each annotated view
 * under the given root and assigns it to the matching activity field. It gives imgShare, imgGood
 * and tvGet click listeners, and each of them calls onViewClicked. It keeps the target and those
 * three views so that unbind can clear the fields and detach the listeners; after unbind the
 * object can't be used again.
 */
package com.example.admin.blinddatedemo.ui.activity.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.youth.banner.Banner;

public class DyOfflineDetailActivity2_ViewBinding implements Unbinder {
  private DyOfflineDetailActivity2 target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View imgShareView;

  private View imgGoodView;

  private View tvGetView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  @UiThread
  public DyOfflineDetailActivity2_ViewBinding(DyOfflineDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DyOfflineDetailActivity2_ViewBinding(final DyOfflineDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view is of another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvSeeNumber = Utils.findRequiredViewAsType(source, R.id.tvSeeNumber, "field 'tvSeeNumber'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvApplyNumber = Utils.findRequiredViewAsType(source, R.id.tvApplyNumber, "field 'tvApplyNumber'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    // DebouncingOnClickListener ignores a tap that follows too quickly after an accepted one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareNumber = Utils.findRequiredViewAsType(source, R.id.tvShareNumber, "field 'tvShareNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgGood, "field 'imgGood' and method 'onViewClicked'");
    target.imgGood = Utils.castView(view, R.id.imgGood, "field 'imgGood'", ImageView.class);
    imgGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodsNumber, "field 'tvGoodsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyOfflineDetailActivity2 target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvSeeNumber = null;
    target.tvEndTime = null;
    target.tvApplyNumber = null;
    target.webView = null;
    target.imgShare = null;
    target.tvShareNumber = null;
    target.imgGood = null;
    target.tvGoodsNumber = null;
    target.tvGet = null;
    target.toolbar = null;
    target.banner = null;
    target.txtTitle = null;
    target.txtSetting = null;

    // Listeners are removed through the views saved in the constructor, because the activity's
    // fields are already null at this point.
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgGoodView.setOnClickListener(null);
    imgGoodView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
  }
}
