/*
 * Wires a profile-detail layout to HomeDetailsActivity by looking up each view id under a root
 * view, casting it to the field's type and storing it on the activity. Thirteen of those views
 * also get a click listener, and every listener forwards to the activity's one onViewClicked
 * method. Each clickable view is also kept in a private field here, so unbind can detach its
 * listener later. The binding holds the activity in target from construction until unbind. Unbind
 * nulls the activity's view fields and removes every listener, and a second call throws.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.MyJZDSTD;
import com.example.admin.blinddatedemo.util.view.viewpager.MyViewPager;
import com.timqi.collapsibletextview.CollapsibleTextView;
import com.youth.banner.Banner;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared at the very start of unbind; a null value is how
   * unbind detects that the bindings were already cleared.
   */
  private HomeDetailsActivity target;

  /**
   * Each of these thirteen fields holds the exact view whose listener was installed, so unbind can
   * detach it without going through the activity's fields. They are non-null from the end of
   * construction until unbind.
   */
  private View imgVipClickView;
  private View imgShareClickView;
  private View imgPresentClickView;
  private View imgOtherClickView;
  private View tvInfMoreClickView;
  private View tvAreaMoreClickView;
  private View tvIsIdCardClickView;
  private View tvIsEdClickView;
  private View tvIsHouseClickView;
  private View tvIsCarClickView;
  private View tvIsFaceClickView;
  private View tvIsVideoClickView;
  private View lyCollectClickView;

  /**
   * Searches the activity's whole window, starting at its decor view, so the content view must
   * already be set or every required lookup fails.
   */
  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in field order; if any id is missing or has the wrong type, the lookup throws and the
   * fields assigned before it stay set on the activity.
   */
  @UiThread
  public HomeDetailsActivity_ViewBinding(final HomeDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a click listener, since
    // the raw View is needed for the listener after casting.
    View view;
    // Finds and casts in one step; the quoted description only feeds the error message raised when
    // the id is absent or the type does not match.
    target.imgViewUser = Utils.findRequiredViewAsType(source, R.id.imgViewUser, "field 'imgViewUser'", Banner.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // The description names both the field and the click method, so an error for a missing imgVip
    // reports both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.imgVip, "field 'imgVip' and method 'onViewClicked'");
    // The cast is done separately from the lookup so that the uncast View stays available for the
    // listener and for imgVipClickView.
    target.imgVip = Utils.castView(view, R.id.imgVip, "field 'imgVip'", ImageView.class);
    imgVipClickView = view;
    // The debouncing listener runs doClick only if no other debounced click has been handled in
    // the same frame, so a fast double tap across any of these views reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All thirteen listeners call this same method with the tapped view, so the activity must
        // branch on the view's id to tell them apart.
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSay = Utils.findRequiredViewAsType(source, R.id.imgSay, "field 'imgSay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgPresent, "field 'imgPresent' and method 'onViewClicked'");
    target.imgPresent = Utils.castView(view, R.id.imgPresent, "field 'imgPresent'", ImageView.class);
    imgPresentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOther, "field 'imgOther' and method 'onViewClicked'");
    target.imgOther = Utils.castView(view, R.id.imgOther, "field 'imgOther'", ImageView.class);
    imgOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgBreak = Utils.findRequiredViewAsType(source, R.id.imgBreak, "field 'imgBreak'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The layout must hold a CollapsibleTextView at this id; a plain TextView there would make the
    // type check throw.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CollapsibleTextView.class);
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    // The layout must hold a MyViewPager, not a plain ViewPager, at this id, or the cast fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.tvPictureMore = Utils.findRequiredViewAsType(source, R.id.tvPictureMore, "field 'tvPictureMore'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInfMore, "field 'tvInfMore' and method 'onViewClicked'");
    target.tvInfMore = Utils.castView(view, R.id.tvInfMore, "field 'tvInfMore'", TextView.class);
    tvInfMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInf = Utils.findRequiredViewAsType(source, R.id.tvInf, "field 'tvInf'", TextView.class);
    target.lyInf = Utils.findRequiredViewAsType(source, R.id.lyInf, "field 'lyInf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAreaMore, "field 'tvAreaMore' and method 'onViewClicked'");
    target.tvAreaMore = Utils.castView(view, R.id.tvAreaMore, "field 'tvAreaMore'", TextView.class);
    tvAreaMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.lyArea = Utils.findRequiredViewAsType(source, R.id.lyArea, "field 'lyArea'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvWish = Utils.findRequiredViewAsType(source, R.id.tvWish, "field 'tvWish'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIsIdCard, "field 'tvIsIdCard' and method 'onViewClicked'");
    target.tvIsIdCard = Utils.castView(view, R.id.tvIsIdCard, "field 'tvIsIdCard'", TextView.class);
    tvIsIdCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsEd, "field 'tvIsEd' and method 'onViewClicked'");
    target.tvIsEd = Utils.castView(view, R.id.tvIsEd, "field 'tvIsEd'", TextView.class);
    tvIsEdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsHouse, "field 'tvIsHouse' and method 'onViewClicked'");
    target.tvIsHouse = Utils.castView(view, R.id.tvIsHouse, "field 'tvIsHouse'", TextView.class);
    tvIsHouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsCar, "field 'tvIsCar' and method 'onViewClicked'");
    target.tvIsCar = Utils.castView(view, R.id.tvIsCar, "field 'tvIsCar'", TextView.class);
    tvIsCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsFace, "field 'tvIsFace' and method 'onViewClicked'");
    target.tvIsFace = Utils.castView(view, R.id.tvIsFace, "field 'tvIsFace'", TextView.class);
    tvIsFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsVideo, "field 'tvIsVideo' and method 'onViewClicked'");
    target.tvIsVideo = Utils.castView(view, R.id.tvIsVideo, "field 'tvIsVideo'", TextView.class);
    tvIsVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // These three fields are bound as TextView despite their prefix, so the views at imgSay2,
    // imgPresent2 and imgOther2 must be TextViews for the cast to pass.
    target.imgSay2 = Utils.findRequiredViewAsType(source, R.id.imgSay2, "field 'imgSay2'", TextView.class);
    target.imgPresent2 = Utils.findRequiredViewAsType(source, R.id.imgPresent2, "field 'imgPresent2'", TextView.class);
    target.imgOther2 = Utils.findRequiredViewAsType(source, R.id.imgOther2, "field 'imgOther2'", TextView.class);
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.lyBottom, "field 'lyBottom'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The click target here is a whole LinearLayout rather than a single image or text view, so a
    // tap anywhere inside it reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.lyCollect, "field 'lyCollect' and method 'onViewClicked'");
    target.lyCollect = Utils.castView(view, R.id.lyCollect, "field 'lyCollect'", LinearLayout.class);
    lyCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIsOnLine = Utils.findRequiredViewAsType(source, R.id.tvIsOnLine, "field 'tvIsOnLine'", TextView.class);
    // jzvdstd must be a MyJZDSTD in the layout; it is looked up like any other field and gets no
    // listener here.
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", MyJZDSTD.class);
    target.recyclerViewRZ = Utils.findRequiredViewAsType(source, R.id.recyclerViewRZ, "field 'recyclerViewRZ'", RecyclerView.class);
    // tvVideo is bound as an ImageView, so the layout must hold an ImageView at this id despite
    // the field's prefix.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", ImageView.class);
    target.tv_isCer = Utils.findRequiredViewAsType(source, R.id.tv_isCer, "field 'tv_isCer'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the activity's fields and listeners
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the activity into a local so the field can be cleared before the work below runs. The
    // null check makes a second unbind fail loudly rather than do nothing.
    HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as finished even if a later line throws.
    this.target = null;

    // After this, any activity code that reads these fields gets null. The fields must not be used
    // between unbind and a fresh binding.
    target.imgViewUser = null;
    target.tvUserName = null;
    target.imgVip = null;
    target.tvAddress = null;
    target.imgCollect = null;
    target.tvNumber = null;
    target.imgShare = null;
    target.imgSay = null;
    target.imgPresent = null;
    target.imgOther = null;
    target.imgBreak = null;
    target.tvMessage = null;
    target.tvType = null;
    target.tvContent = null;
    target.tlMall = null;
    target.tvYue = null;
    target.viewPager = null;
    target.tvPictureMore = null;
    target.tvInterest = null;
    target.tvInfMore = null;
    target.tvInf = null;
    target.lyInf = null;
    target.tvAreaMore = null;
    target.tvArea = null;
    target.lyArea = null;
    target.tvId = null;
    target.tvWish = null;
    target.tvCheck = null;
    target.tvIsIdCard = null;
    target.tvIsEd = null;
    target.tvIsHouse = null;
    target.tvIsCar = null;
    target.tvIsFace = null;
    target.tvIsVideo = null;
    target.scrollView = null;
    target.imgSay2 = null;
    target.imgPresent2 = null;
    target.imgOther2 = null;
    target.lyBottom = null;
    target.appBar = null;
    target.collapsingToolbar = null;
    target.tvTitle = null;
    target.lyCollect = null;
    target.tvIsOnLine = null;
    target.jzvdstd = null;
    target.recyclerViewRZ = null;
    target.tvVideo = null;
    target.tv_isCer = null;

    // Each listener captured the activity through the final target parameter. Removing the
    // listeners stops the views from holding the activity, and nulling the stored views lets them
    // be released.
    imgVipClickView.setOnClickListener(null);
    imgVipClickView = null;
    imgShareClickView.setOnClickListener(null);
    imgShareClickView = null;
    imgPresentClickView.setOnClickListener(null);
    imgPresentClickView = null;
    imgOtherClickView.setOnClickListener(null);
    imgOtherClickView = null;
    tvInfMoreClickView.setOnClickListener(null);
    tvInfMoreClickView = null;
    tvAreaMoreClickView.setOnClickListener(null);
    tvAreaMoreClickView = null;
    tvIsIdCardClickView.setOnClickListener(null);
    tvIsIdCardClickView = null;
    tvIsEdClickView.setOnClickListener(null);
    tvIsEdClickView = null;
    tvIsHouseClickView.setOnClickListener(null);
    tvIsHouseClickView = null;
    tvIsCarClickView.setOnClickListener(null);
    tvIsCarClickView = null;
    tvIsFaceClickView.setOnClickListener(null);
    tvIsFaceClickView = null;
    tvIsVideoClickView.setOnClickListener(null);
    tvIsVideoClickView = null;
    lyCollectClickView.setOnClickListener(null);
    lyCollectClickView = null;
  }
}
