/*
 * Connects DyLineOnFragment's 24 view fields to views found by id under the source view. Nine of
 * those views (imgMore, imgHelp, imgShare, imgGood, tvGet, lyHelp, lyShare, lyGood and lyMore) get
 * click listeners that all call the fragment's single onViewClicked, passing the clicked view.
 * unbind reverses everything: it nulls the fragment's fields, detaches those nine listeners and
 * drops its own view references. It throws if called a second time.
 */
package com.example.admin.blinddatedemo.ui.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.youth.banner.Banner;

public class DyLineOnFragment_ViewBinding implements Unbinder {
  private DyLineOnFragment target;

  /**
   * These raw View references are kept so unbind can still detach the listeners after the
   * fragment's typed fields have been nulled.
   */
  private View imgMoreView;
  private View imgHelpView;
  private View imgShareView;
  private View imgGoodView;
  private View tvGetView;

  private View lyHelpView;

  private View lyShareView;
  private View lyGoodView;
  private View lyMoreView;

  @UiThread
  public DyLineOnFragment_ViewBinding(final DyLineOnFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, so the same instance is cast into the
    // field, stored and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCheckNumber = Utils.findRequiredViewAsType(source, R.id.tvCheckNumber, "field 'tvCheckNumber'", TextView.class);
    target.tvLookNumber = Utils.findRequiredViewAsType(source, R.id.tvLookNumber, "field 'tvLookNumber'", TextView.class);
    target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodNumber, "field 'tvGoodNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    // findRequiredView and castView are split so that one lookup serves both the typed field and
    // the listener. The message names both the field and the method so a missing view is easy to
    // trace.
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.imgMore, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler, so the fragment must branch on the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imgHelp, "field 'imgHelp' and method 'onViewClicked'");
    target.imgHelp = Utils.castView(view, R.id.imgHelp, "field 'imgHelp'", ImageView.class);
    imgHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGood, "field 'imgGood' and method 'onViewClicked'");
    target.imgGood = Utils.castView(view, R.id.imgGood, "field 'imgGood'", ImageView.class);
    imgGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGet, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tvGet, "field 'tvGet'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.teSwitcher = Utils.findRequiredViewAsType(source, R.id.teSwitcher, "field 'teSwitcher'", TextSwitcher.class);
    view = Utils.findRequiredView(source, R.id.lyHelp, "field 'lyHelp' and method 'onViewClicked'");
    target.lyHelp = Utils.castView(view, R.id.lyHelp, "field 'lyHelp'", LinearLayout.class);
    lyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyShare, "field 'lyShare' and method 'onViewClicked'");
    target.lyShare = Utils.castView(view, R.id.lyShare, "field 'lyShare'", LinearLayout.class);
    lyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyGood, "field 'lyGood' and method 'onViewClicked'");
    target.lyGood = Utils.castView(view, R.id.lyGood, "field 'lyGood'", LinearLayout.class);
    lyGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tvCommentNumber, "field 'tvCommentNumber'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Ids and field names differ here: blank_img fills blankImg and bland_ll fills blandLl.
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.lyPL = Utils.findRequiredViewAsType(source, R.id.lyPL, "field 'lyPL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyMore, "field 'lyMore' and method 'onViewClicked'");
    target.lyMore = Utils.castView(view, R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    lyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all fields first, then the listeners. The anonymous listeners capture the final target,
   * so detaching them stops the views from keeping the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    DyLineOnFragment target = this.target;
    // Guards against a second unbind. By then the target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTitle = null;
    target.tvCheckNumber = null;
    target.tvLookNumber = null;
    target.tvGoodNumber = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.imgMore = null;
    target.webView = null;
    target.imgHelp = null;
    target.imgShare = null;
    target.imgGood = null;
    target.tvGet = null;
    target.scrollView = null;
    target.teSwitcher = null;
    target.lyHelp = null;
    target.lyShare = null;
    target.lyGood = null;
    target.tvCommentNumber = null;
    target.recyclerView2 = null;
    target.blankImg = null;
    target.blandLl = null;
    target.lyPL = null;
    target.lyMore = null;

    // Each stored view loses its listener and is then dropped, so no view still points back at the
    // fragment.
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgHelpView.setOnClickListener(null);
    imgHelpView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgGoodView.setOnClickListener(null);
    imgGoodView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    lyHelpView.setOnClickListener(null);
    lyHelpView = null;
    lyShareView.setOnClickListener(null);
    lyShareView = null;
    lyGoodView.setOnClickListener(null);
    lyGoodView = null;
    lyMoreView.setOnClickListener(null);
    lyMoreView = null;
  }
}
