/*
 * Looks up the views of the home screen filter layout, stores them in fields of a
 * HomeScreenActivity, and routes their clicks back into that activity. The constructor does every
 * lookup and listener assignment in one pass over the supplied root view. It keeps a second
 * reference to each clickable view so that unbind can later detach the listeners. unbind then
 * clears the activity's view fields and these references, and can run only once per binding. The
 * activity's fields are read and written directly, so they must be accessible from this package,
 * and their declared types must accept the casts used here.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

/**
 * Implements Unbinder so the owner can release all view references with one unbind call, typically
 * when the activity is destroyed.
 */
public class HomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private HomeScreenActivity target;

  /**
   * Each of these View fields mirrors one clickable widget. unbind needs it to remove the listener
   * even after the activity's typed field has been set to null.
   */
  private View tvLeftView;

  private View tvHeightView;

  private View tvAgeView;

  private View tvMoneyView;

  private View lyIsVipView;

  private View lyMoreView;

  private View tvAnyView;

  private View tvConstellationView;

  private View tvBloodView;

  private View tvWorkView;

  private View tvMarriedView;

  private View tvHobbyView;

  private View tvICardView;

  private View tvFaceView;

  private View tvVideoView;

  private View tvEducationView;

  private View tvHouseView;

  private View tvCarView;

  private View tvIsVipView;

  private View tvNearView;

  private View tvOnLineView;

  private View tvResetView;

  private View tvSubmitView;

  private View tvWeightView;

  private View tvToVipView;

  private View tvCensusView;

  private View tvStartBirthView;

  private View tvEndBirthView;

  /**
   * Convenience constructor that binds against the whole window, so every id below must exist
   * somewhere under the activity's decor view.
   */
  @UiThread
  public HomeScreenActivity_ViewBinding(HomeScreenActivity target) {
    // The activity's content view must already be set; otherwise the required lookups in the
    // two-argument constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups against the given root view. The first missing id or wrong widget type
   * throws, leaving the activity partly bound.
   */
  @UiThread
  public HomeScreenActivity_ViewBinding(final HomeScreenActivity target, View source) {
    // Stored before any lookup so unbind has a target to clear, as long as this constructor
    // finishes.
    this.target = target;

    // Reused scratch reference. For each clickable widget it holds the result of the untyped
    // lookup, which is then cast, remembered and given a listener.
    View view;
    // Fails with an exception naming both the field and the click method when the id is absent,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    // Casts the already found view to the field's type. A layout widget of a different type
    // produces an exception naming the field instead of a silent mismatch.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Keeps the untyped reference for unbind, independent of the activity's field.
    tvLeftView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handed back through the main thread. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same handler, which must tell the widgets apart
        // from the clicked view, most likely by its id.
        target.onViewClicked(clickedView);
      }
    });
    // Fields with no click handler use the combined find-and-cast call and get no entry in the
    // retained View fields, so unbind only nulls them.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearEditText.class);
    // Plain field binding; the root container is not clickable here.
    target.lyBase = Utils.findRequiredViewAsType(source, R.id.lyBase, "field 'lyBase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHeight, "field 'tvHeight' and method 'onViewClicked'");
    target.tvHeight = Utils.castView(view, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    tvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAge, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = Utils.castView(view, R.id.tvAge, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Despite its prefix, this widget is bound and cast as a TextView, so the layout element with
    // this id must be a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.lyIsVip, "field 'lyIsVip' and method 'onViewClicked'");
    // A LinearLayout or other non-TextView at this id makes the cast throw during construction.
    target.lyIsVip = Utils.castView(view, R.id.lyIsVip, "field 'lyIsVip'", TextView.class);
    lyIsVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the lyBase container above, this LinearLayout is clickable and gets the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.lyMore, "field 'lyMore' and method 'onViewClicked'");
    // Cast target is LinearLayout, so the activity field must be declared with a compatible type.
    target.lyMore = Utils.castView(view, R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    lyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAny, "field 'tvAny' and method 'onViewClicked'");
    target.tvAny = Utils.castView(view, R.id.tvAny, "field 'tvAny'", TextView.class);
    tvAnyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    tvConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlood, "field 'tvBlood' and method 'onViewClicked'");
    target.tvBlood = Utils.castView(view, R.id.tvBlood, "field 'tvBlood'", TextView.class);
    tvBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarried, "field 'tvMarried' and method 'onViewClicked'");
    target.tvMarried = Utils.castView(view, R.id.tvMarried, "field 'tvMarried'", TextView.class);
    tvMarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHobby, "field 'tvHobby' and method 'onViewClicked'");
    target.tvHobby = Utils.castView(view, R.id.tvHobby, "field 'tvHobby'", TextView.class);
    tvHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvICard, "field 'tvICard' and method 'onViewClicked'");
    target.tvICard = Utils.castView(view, R.id.tvICard, "field 'tvICard'", TextView.class);
    tvICardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideo, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onViewClicked'");
    target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouse, "field 'tvHouse' and method 'onViewClicked'");
    target.tvHouse = Utils.castView(view, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    tvHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCar, "field 'tvCar' and method 'onViewClicked'");
    target.tvCar = Utils.castView(view, R.id.tvCar, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIsVip, "field 'tvIsVip' and method 'onViewClicked'");
    target.tvIsVip = Utils.castView(view, R.id.tvIsVip, "field 'tvIsVip'", TextView.class);
    tvIsVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNear, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = Utils.castView(view, R.id.tvNear, "field 'tvNear'", TextView.class);
    tvNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnLine, "field 'tvOnLine' and method 'onViewClicked'");
    target.tvOnLine = Utils.castView(view, R.id.tvOnLine, "field 'tvOnLine'", TextView.class);
    tvOnLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Reset and submit go through the same onViewClicked method as the filter fields, so any
    // action they trigger is chosen inside that handler.
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Submit is wired like every other clickable widget; no extra state is kept for it here.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound between clickable widgets but without a listener, so it only receives a field value
    // and is never detached in unbind.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tvScreen, "field 'tvScreen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToVip, "field 'tvToVip' and method 'onViewClicked'");
    target.tvToVip = Utils.castView(view, R.id.tvToVip, "field 'tvToVip'", TextView.class);
    tvToVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCensus, "field 'tvCensus' and method 'onViewClicked'");
    target.tvCensus = Utils.castView(view, R.id.tvCensus, "field 'tvCensus'", TextView.class);
    tvCensusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The start and end birth widgets are bound independently. Any check that the start comes
    // before the end is not made here.
    view = Utils.findRequiredView(source, R.id.tvStartBirth, "field 'tvStartBirth' and method 'onViewClicked'");
    target.tvStartBirth = Utils.castView(view, R.id.tvStartBirth, "field 'tvStartBirth'", TextView.class);
    tvStartBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable widget; all listener registrations must succeed for the constructor to return
    // normally.
    view = Utils.findRequiredView(source, R.id.tvEndBirth, "field 'tvEndBirth' and method 'onViewClicked'");
    target.tvEndBirth = Utils.castView(view, R.id.tvEndBirth, "field 'tvEndBirth'", TextView.class);
    tvEndBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The title, setting and toolbar views are bound last. A missing toolbar id fails only after
    // every listener above has already been attached.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    // Cast to the support library Toolbar, so the layout must use that class or a subclass rather
    // than the platform toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first while the clearing below still has the
    // activity to work on.
    HomeScreenActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets. Even if a later step throws, the binding already counts as
    // released and cannot be unbound again.
    this.target = null;

    // Nulling the activity's view fields ensures that code running after unbind sees null rather
    // than views from a destroyed hierarchy.
    target.tvLeft = null;
    target.etAddress = null;
    target.lyBase = null;
    target.tvHeight = null;
    target.tvAge = null;
    target.tvMoney = null;
    target.lyIsVip = null;
    target.lyMore = null;
    target.tvAny = null;
    target.tvConstellation = null;
    target.tvBlood = null;
    target.tvWork = null;
    target.tvMarried = null;
    target.tvHobby = null;
    target.tvICard = null;
    target.tvFace = null;
    target.tvVideo = null;
    target.tvEducation = null;
    target.tvHouse = null;
    target.tvCar = null;
    target.tvIsVip = null;
    target.tvNear = null;
    target.tvOnLine = null;
    target.tvReset = null;
    target.tvSubmit = null;
    // Non-clickable fields such as this one are only nulled; there is no listener to remove for
    // them.
    target.tvScreen = null;
    target.tvWeight = null;
    target.tvToVip = null;
    target.tvCensus = null;
    target.tvStartBirth = null;
    target.tvEndBirth = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the final
    // target parameter. Without this, a view that outlives the binding would still reference the
    // activity.
    tvLeftView.setOnClickListener(null);
    // The retained reference is cleared after its listener, since the listener call needs the view
    // to be non-null.
    tvLeftView = null;
    tvHeightView.setOnClickListener(null);
    tvHeightView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    lyIsVipView.setOnClickListener(null);
    lyIsVipView = null;
    lyMoreView.setOnClickListener(null);
    lyMoreView = null;
    tvAnyView.setOnClickListener(null);
    tvAnyView = null;
    tvConstellationView.setOnClickListener(null);
    tvConstellationView = null;
    tvBloodView.setOnClickListener(null);
    tvBloodView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvMarriedView.setOnClickListener(null);
    tvMarriedView = null;
    tvHobbyView.setOnClickListener(null);
    tvHobbyView = null;
    tvICardView.setOnClickListener(null);
    tvICardView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvHouseView.setOnClickListener(null);
    tvHouseView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvIsVipView.setOnClickListener(null);
    tvIsVipView = null;
    tvNearView.setOnClickListener(null);
    tvNearView = null;
    tvOnLineView.setOnClickListener(null);
    tvOnLineView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvToVipView.setOnClickListener(null);
    tvToVipView = null;
    tvCensusView.setOnClickListener(null);
    tvCensusView = null;
    tvStartBirthView.setOnClickListener(null);
    tvStartBirthView = null;
    // Same detach-then-clear pair as above for the last clickable view. Each retained field is
    // dereferenced without a null check, which relies on the constructor having set all of them.
    tvEndBirthView.setOnClickListener(null);
    tvEndBirthView = null;
  }
}
