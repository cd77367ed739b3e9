/*
 * Connects the views of AddPersonalInfActivity's layout to its fields and sends clicks on most of
 * them to one handler. The constructor looks up each view by id in a source hierarchy, casts it,
 * and stores it on the activity. For each clickable view it also attaches a listener that calls
 * target.onViewClicked(v). unbind later reverses all of this using the same target reference and
 * the View fields kept here. The order matters: construct once after the activity's layout is in
 * place, then unbind exactly once, because a second call throws.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

/**
 * Implements Unbinder so whoever holds it can release the bindings; it keeps references to the
 * activity and to each clickable view until unbind runs.
 */
public class AddPersonalInfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also how a repeated unbind is detected.
   */
  private AddPersonalInfActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can detach its listener after the
   * matching activity field has already been set to null. Views with no listener, such as etName
   * or the toolbar, get no field here.
   */
  private View tvSexView;

  private View tvStatureView;

  private View tvBirthView;

  private View tvMoneyView;

  private View tvBloodView;

  private View tvWorkView;

  private View tvMarriedTimeView;

  private View tvReligionView;

  private View tvCareerView;

  private View tvDrinkView;

  private View tvSmokeView;

  private View tvRankView;

  private View tvHobbyView;

  private View tvSubmitView;

  private View imgView;

  private View tvMateView;

  private View tvSonView;

  private View tvWeightView;

  private View tvConstellationView;

  @UiThread
  public AddPersonalInfActivity_ViewBinding(AddPersonalInfActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set; any id
    // not in that hierarchy makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search, for cases where the views live under something other than the
   * decor view.
   */
  @UiThread
  public AddPersonalInfActivity_ViewBinding(final AddPersonalInfActivity target, View source) {
    // Stored first so unbind can reach the activity and detect a repeated call.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field from the description
    // string when the id is absent or the view is not a TextView, rather than leaving the field
    // null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // Reused for every clickable view: each is found once as a plain View, then cast for the
    // activity field and kept for the listener.
    View view;
    // The description names both the field and the method, so an error points to both bindings
    // that depend on this view.
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the tapped view, so onViewClicked must tell
        // them apart, for example by v.getId(). A tap on tvSex passes the tvSex view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStature, "field 'tvStature' and method 'onViewClicked'");
    target.tvStature = Utils.castView(view, R.id.tvStature, "field 'tvStature'", TextView.class);
    tvStatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlood, "field 'tvBlood' and method 'onViewClicked'");
    target.tvBlood = Utils.castView(view, R.id.tvBlood, "field 'tvBlood'", TextView.class);
    tvBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarriedTime, "field 'tvMarriedTime' and method 'onViewClicked'");
    target.tvMarriedTime = Utils.castView(view, R.id.tvMarriedTime, "field 'tvMarriedTime'", TextView.class);
    tvMarriedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReligion, "field 'tvReligion' and method 'onViewClicked'");
    target.tvReligion = Utils.castView(view, R.id.tvReligion, "field 'tvReligion'", TextView.class);
    tvReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCareer, "field 'tvCareer' and method 'onViewClicked'");
    target.tvCareer = Utils.castView(view, R.id.tvCareer, "field 'tvCareer'", TextView.class);
    tvCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrink, "field 'tvDrink' and method 'onViewClicked'");
    target.tvDrink = Utils.castView(view, R.id.tvDrink, "field 'tvDrink'", TextView.class);
    tvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmoke, "field 'tvSmoke' and method 'onViewClicked'");
    target.tvSmoke = Utils.castView(view, R.id.tvSmoke, "field 'tvSmoke'", TextView.class);
    tvSmokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etWX is only looked up and gets no listener, so it serves as editable input the activity
    // reads rather than as a tap target.
    target.etWX = Utils.findRequiredViewAsType(source, R.id.etWX, "field 'etWX'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvHobby, "field 'tvHobby' and method 'onViewClicked'");
    target.tvHobby = Utils.castView(view, R.id.tvHobby, "field 'tvHobby'", TextView.class);
    tvHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button goes through the same onViewClicked as the field pickers, so that handler
    // also decides when the form is sent.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // img is cast to ImageView, not TextView; changing the widget type for this id in the layout
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMate, "field 'tvMate' and method 'onViewClicked'");
    target.tvMate = Utils.castView(view, R.id.tvMate, "field 'tvMate'", TextView.class);
    tvMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSon, "field 'tvSon' and method 'onViewClicked'");
    target.tvSon = Utils.castView(view, R.id.tvSon, "field 'tvSon'", TextView.class);
    tvSonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like etWX, etMe gets a field but no click handling.
    target.etMe = Utils.findRequiredViewAsType(source, R.id.etMe, "field 'etMe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last binding. If any earlier lookup throws, the constructor stops there and the fields
    // after that point stay unset.
    view = Utils.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    tvConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonalInfActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so this binding drops its reference to the activity even
    // though the work below continues on the local copy.
    this.target = null;

    // Setting the activity's view fields to null stops the activity from holding the view tree
    // after unbind; code that reads these fields later sees null.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etName = null;
    target.tvSex = null;
    target.tvStature = null;
    target.tvBirth = null;
    target.tvMoney = null;
    target.tvBlood = null;
    target.tvWork = null;
    target.tvMarriedTime = null;
    target.tvReligion = null;
    target.tvCareer = null;
    target.tvDrink = null;
    target.tvSmoke = null;
    target.tvRank = null;
    target.etWX = null;
    target.tvHobby = null;
    target.tvSubmit = null;
    target.img = null;
    target.tvMate = null;
    target.tvSon = null;
    target.etMe = null;
    target.tvWeight = null;
    target.tvConstellation = null;

    // Each listener is removed because the anonymous listeners capture the activity through the
    // final target parameter. Without this, a view still attached somewhere would keep the
    // activity reachable.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvStatureView.setOnClickListener(null);
    tvStatureView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvBloodView.setOnClickListener(null);
    tvBloodView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvMarriedTimeView.setOnClickListener(null);
    tvMarriedTimeView = null;
    tvReligionView.setOnClickListener(null);
    tvReligionView = null;
    tvCareerView.setOnClickListener(null);
    tvCareerView = null;
    tvDrinkView.setOnClickListener(null);
    tvDrinkView = null;
    tvSmokeView.setOnClickListener(null);
    tvSmokeView = null;
    tvRankView.setOnClickListener(null);
    tvRankView = null;
    tvHobbyView.setOnClickListener(null);
    tvHobbyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    tvMateView.setOnClickListener(null);
    tvMateView = null;
    tvSonView.setOnClickListener(null);
    tvSonView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    // After this point no click reaches onViewClicked and every View field here is null.
    tvConstellationView.setOnClickListener(null);
    tvConstellationView = null;
  }
}
