/*
 * Connects AddPersonalInfOlderActivity's view fields to the views of its layout, and routes taps
 * on eighteen of those views to the activity's single onViewClicked(View) handler. The constructor
 * finds each view by id, casts it to the field's type and stores it on the activity. For each
 * clickable view it also keeps the View in a private field here and installs a debounced listener.
 * unbind() reverses this: it nulls the twenty-five activity fields, then detaches each listener
 * through the private View references. Binding needs the layout already in place, and unbind may
 * run only once per binding.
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

public class AddPersonalInfOlderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind(), which treats a null
   * value as a sign of a repeated call.
   */
  private AddPersonalInfOlderActivity target;

  /**
   * Each of these eighteen fields keeps the clickable View found for one id, so unbind() can
   * remove its listener without reading the activity's fields, which it has already set to null by
   * then.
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

  /**
   * Binds against the window's decor view, so it must run after the activity's content view has
   * been set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public AddPersonalInfOlderActivity_ViewBinding(AddPersonalInfOlderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and each one throws if its id is missing from source or the view
   * has the wrong type; a failure partway leaves earlier fields on target assigned and later ones
   * untouched.
   */
  @UiThread
  public AddPersonalInfOlderActivity_ViewBinding(final AddPersonalInfOlderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text is used only in the
    // exception message when the view is absent or of another class.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // For clickable views the find and the cast are split, so the uncast View can be kept in
    // tvSexView and given the listener while the activity receives the TextView cast.
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap reaches the handler once; its flag is shared by
    // all instances, so a quick tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this one method, so onViewClicked has to tell the views
        // apart by the clicked View, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStature, "field 'tvStature' and method 'onViewClicked'");
    target.tvStature = Utils.castView(view, R.id.tvStature, "field 'tvStature'", TextView.class);
    tvStatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBirth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlood, "field 'tvBlood' and method 'onViewClicked'");
    target.tvBlood = Utils.castView(view, R.id.tvBlood, "field 'tvBlood'", TextView.class);
    tvBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarriedTime, "field 'tvMarriedTime' and method 'onViewClicked'");
    target.tvMarriedTime = Utils.castView(view, R.id.tvMarriedTime, "field 'tvMarriedTime'", TextView.class);
    tvMarriedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReligion, "field 'tvReligion' and method 'onViewClicked'");
    target.tvReligion = Utils.castView(view, R.id.tvReligion, "field 'tvReligion'", TextView.class);
    tvReligionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCareer, "field 'tvCareer' and method 'onViewClicked'");
    target.tvCareer = Utils.castView(view, R.id.tvCareer, "field 'tvCareer'", TextView.class);
    tvCareerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrink, "field 'tvDrink' and method 'onViewClicked'");
    target.tvDrink = Utils.castView(view, R.id.tvDrink, "field 'tvDrink'", TextView.class);
    tvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmoke, "field 'tvSmoke' and method 'onViewClicked'");
    target.tvSmoke = Utils.castView(view, R.id.tvSmoke, "field 'tvSmoke'", TextView.class);
    tvSmokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'onViewClicked'");
    target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
    tvRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etWX is only looked up and typed as an EditText; it gets no listener and so has no matching
    // View field here.
    target.etWX = Utils.findRequiredViewAsType(source, R.id.etWX, "field 'etWX'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvHobby, "field 'tvHobby' and method 'onViewClicked'");
    target.tvHobby = Utils.castView(view, R.id.tvHobby, "field 'tvHobby'", TextView.class);
    tvHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img is the one clickable view cast to ImageView rather than TextView; if this id names
    // another widget type in the layout, the cast throws here.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMate, "field 'tvMate' and method 'onViewClicked'");
    target.tvMate = Utils.castView(view, R.id.tvMate, "field 'tvMate'", TextView.class);
    tvMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSon, "field 'tvSon' and method 'onViewClicked'");
    target.tvSon = Utils.castView(view, R.id.tvSon, "field 'tvSon'", TextView.class);
    tvSonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etMe sits between two clickable bindings but, like etName and etWX, receives no click
    // handling.
    target.etMe = Utils.findRequiredViewAsType(source, R.id.etMe, "field 'etMe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvConstellation is bound last and only as a TextView field; taps on it are not routed to
    // onViewClicked.
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonalInfOlderActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // make sure unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any later call; the local copy keeps the activity
    // reachable for the nulling below.
    this.target = null;

    // All twenty-five view fields on the activity are set to null, so activity code that runs
    // after unbind must expect null views.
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

    // Removing each listener drops the anonymous listener's reference to the activity, and the
    // view is then released from this object as well.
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
    // With the last View field cleared, this binding refers to neither the activity nor any of its
    // views.
    tvWeightView = null;
  }
}
