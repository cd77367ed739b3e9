/*
 * Binds the views of a MeFragment layout to the fragment's fields and sets up click handling, then
 * undoes that binding later. The constructor finds each required view by resource id inside the
 * given root, casts it to the field's type and assigns it to the fragment. 18 of the 38 views also
 * get a debounced click listener that forwards to the fragment's single onViewClicked method, and
 * each of those views is kept in a matching ViewRef field. unbind reverses this: it clears every
 * view field, detaches the 18 listeners and drops the references. It may run only once per
 * binding.
 */
package com.example.admin.blinddatedemo.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind uses null here to detect that it has
   * already been called.
   */
  private MeFragment target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the fragment's own fields
   * are cleared. There is one such field for each view whose lookup description mentions
   * onViewClicked, 18 in all.
   */
  private View imgVipViewRef;
  private View imgCollectViewRef;
  private View imgMessageViewRef;
  private View imgSetViewRef;
  private View imgMoreViewRef;
  private View tvCheckViewRef;
  private View tvIsEdViewRef;
  private View tvIsHouseViewRef;
  private View tvIsIdCardViewRef;
  private View tvIsFaceViewRef;
  private View tvIsCarViewRef;
  private View tvVipViewRef;
  private View tvDyViewRef;
  private View tvOrderViewRef;
  private View tvPictureMoreViewRef;
  private View tvEditorViewRef;
  private View tvIsVideoViewRef;
  private View lyViewRef;

  /**
   * The source must be a root view that contains every id looked up below. If any id is missing,
   * or its view has the wrong class, ButterKnife's Utils throws an IllegalStateException. That
   * exception names the field from the description string, and the binding stops partway.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: it is looked up once, cast into the
    // fragment field, stored in its ViewRef field and given a listener.
    View view;
    // Views without click handling take the single-step path: they are found and cast to the
    // field's type in one call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // Clickable views are fetched as a plain View first. The same object is then cast for the
    // typed field and kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.imgVip, "field 'imgVip' and method 'onViewClicked'");
    target.imgVip = Utils.castView(view, R.id.imgVip, "field 'imgVip'", ImageView.class);
    imgVipViewRef = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click is
    // handled, then calls doClick. Every listener in this constructor calls the same
    // onViewClicked, so that method must tell the sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the fragment. While the view holds this listener it also
        // keeps the fragment reachable, which is why unbind clears it.
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCollect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    imgCollectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgMessage, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
    imgMessageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSet, "field 'imgSet' and method 'onViewClicked'");
    target.imgSet = Utils.castView(view, R.id.imgSet, "field 'imgSet'", ImageView.class);
    imgSetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.imgMore, "field 'imgMore'", ImageView.class);
    imgMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvId and tvWish are display-only: they get a field but no listener.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvWish = Utils.findRequiredViewAsType(source, R.id.tvWish, "field 'tvWish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    tvCheckViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsEd, "field 'tvIsEd' and method 'onViewClicked'");
    target.tvIsEd = Utils.castView(view, R.id.tvIsEd, "field 'tvIsEd'", TextView.class);
    tvIsEdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsHouse, "field 'tvIsHouse' and method 'onViewClicked'");
    target.tvIsHouse = Utils.castView(view, R.id.tvIsHouse, "field 'tvIsHouse'", TextView.class);
    tvIsHouseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsIdCard, "field 'tvIsIdCard' and method 'onViewClicked'");
    target.tvIsIdCard = Utils.castView(view, R.id.tvIsIdCard, "field 'tvIsIdCard'", TextView.class);
    tvIsIdCardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsFace, "field 'tvIsFace' and method 'onViewClicked'");
    target.tvIsFace = Utils.castView(view, R.id.tvIsFace, "field 'tvIsFace'", TextView.class);
    tvIsFaceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsCar, "field 'tvIsCar' and method 'onViewClicked'");
    target.tvIsCar = Utils.castView(view, R.id.tvIsCar, "field 'tvIsCar'", TextView.class);
    tvIsCarViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvContent is bound as a CollapsibleTextView. The layout element for this id must be that
    // class, or the cast fails.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CollapsibleTextView.class);
    view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
    tvVipViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDy, "field 'tvDy' and method 'onViewClicked'");
    target.tvDy = Utils.castView(view, R.id.tvDy, "field 'tvDy'", TextView.class);
    tvDyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    tvOrderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resource id is tl_mall while the field is tlMall. Renaming either one means changing
    // this lookup too.
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPictureMore, "field 'tvPictureMore' and method 'onViewClicked'");
    target.tvPictureMore = Utils.castView(view, R.id.tvPictureMore, "field 'tvPictureMore'", TextView.class);
    tvPictureMoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tvEditor, "field 'tvEditor'", TextView.class);
    tvEditorViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIsVideo, "field 'tvIsVideo' and method 'onViewClicked'");
    target.tvIsVideo = Utils.castView(view, R.id.tvIsVideo, "field 'tvIsVideo'", TextView.class);
    tvIsVideoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookups from here through collapsingToolbar are plain field bindings with no click
    // handling. blank_img and bland_ll likewise differ from their field names.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMeMore = Utils.findRequiredViewAsType(source, R.id.tvMeMore, "field 'tvMeMore'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.blankImg = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blankImg'", ImageView.class);
    target.blandLl = Utils.findRequiredViewAsType(source, R.id.bland_ll, "field 'blandLl'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tvMessageNumber, "field 'tvMessageNumber'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // ly is the only clickable container here. It is bound as a LinearLayout, so a tap anywhere in
    // it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ly, "field 'ly' and method 'onViewClicked'");
    target.ly = Utils.castView(view, R.id.ly, "field 'ly'", LinearLayout.class);
    lyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two bindings are display-only. tv_isCer keeps its underscore in both the id and the
    // field name.
    target.lyTt = Utils.findRequiredViewAsType(source, R.id.lyTt, "field 'lyTt'", LinearLayout.class);
    target.tv_isCer = Utils.findRequiredViewAsType(source, R.id.tv_isCer, "field 'tv_isCer'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation (CallSuper) so that the fields
   * and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared after this binding lets go of it.
    MeFragment target = this.target;
    // A second unbind on the same binding fails here instead of dereferencing null ViewRef fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on. After this, the fragment must not touch these fields until it is
    // bound again.
    target.banner = null;
    target.tvUserName = null;
    target.imgVip = null;
    target.tvAddress = null;
    target.imgCollect = null;
    target.tvNumber = null;
    target.imgMessage = null;
    target.imgSet = null;
    target.imgMore = null;
    target.tvId = null;
    target.tvWish = null;
    target.tvCheck = null;
    target.tvIsEd = null;
    target.tvIsHouse = null;
    target.tvIsIdCard = null;
    target.tvIsFace = null;
    target.tvIsCar = null;
    target.tvContent = null;
    target.tvVip = null;
    target.tvDy = null;
    target.tvOrder = null;
    target.tlMall = null;
    target.tvYue = null;
    target.tvPictureMore = null;
    target.tvEditor = null;
    target.tvInterest = null;
    target.tvIsVideo = null;
    target.recyclerView = null;
    target.tvMeMore = null;
    target.scrollView = null;
    target.blankImg = null;
    target.blandLl = null;
    target.rl = null;
    target.tvMessageNumber = null;
    target.collapsingToolbar = null;
    target.ly = null;
    target.lyTt = null;
    target.tv_isCer = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target. The pairs run in the same order as the lookups in the constructor.
    imgVipViewRef.setOnClickListener(null);
    imgVipViewRef = null;
    imgCollectViewRef.setOnClickListener(null);
    imgCollectViewRef = null;
    imgMessageViewRef.setOnClickListener(null);
    imgMessageViewRef = null;
    imgSetViewRef.setOnClickListener(null);
    imgSetViewRef = null;
    imgMoreViewRef.setOnClickListener(null);
    imgMoreViewRef = null;
    tvCheckViewRef.setOnClickListener(null);
    tvCheckViewRef = null;
    tvIsEdViewRef.setOnClickListener(null);
    tvIsEdViewRef = null;
    tvIsHouseViewRef.setOnClickListener(null);
    tvIsHouseViewRef = null;
    tvIsIdCardViewRef.setOnClickListener(null);
    tvIsIdCardViewRef = null;
    tvIsFaceViewRef.setOnClickListener(null);
    tvIsFaceViewRef = null;
    tvIsCarViewRef.setOnClickListener(null);
    tvIsCarViewRef = null;
    tvVipViewRef.setOnClickListener(null);
    tvVipViewRef = null;
    tvDyViewRef.setOnClickListener(null);
    tvDyViewRef = null;
    tvOrderViewRef.setOnClickListener(null);
    tvOrderViewRef = null;
    tvPictureMoreViewRef.setOnClickListener(null);
    tvPictureMoreViewRef = null;
    tvEditorViewRef.setOnClickListener(null);
    tvEditorViewRef = null;
    tvIsVideoViewRef.setOnClickListener(null);
    tvIsVideoViewRef = null;
    // ly is the last of the 18 clickable views. After this, the binding holds no references to
    // views or the fragment.
    lyViewRef.setOnClickListener(null);
    lyViewRef = null;
  }
}
