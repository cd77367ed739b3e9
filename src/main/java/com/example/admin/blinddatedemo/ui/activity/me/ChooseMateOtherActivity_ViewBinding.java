package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class ChooseMateOtherActivity_ViewBinding implements Unbinder {
  private ChooseMateOtherActivity target;

  private View etAgeViewRef;

  private View tvStatureViewRef;

  private View tvWeightViewRef;

  private View tvMoneyViewRef;

  private View tvWorkViewRef;

  private View tvHuJiViewRef;

  private View tvReligionViewRef;

  private View tvMarriedViewRef;

  private View tvMarriedTimeViewRef;

  private View tvSmokeViewRef;

  private View tvDrinkViewRef;

  private View tvHasSunViewRef;

  private View tvConstellationViewRef;

  private View tvShengXiaoViewRef;

  private View tvCareerViewRef;

  @UiThread
  public ChooseMateOtherActivity_ViewBinding(ChooseMateOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMateOtherActivity_ViewBinding(final ChooseMateOtherActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.etAge, "field 'etAge' and method 'onViewClicked'");
    target.etAge = Utils.castView(view, R.id.etAge, "field 'etAge'", TextView.class);
    etAgeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStature, "field 'tvStature' and method 'onViewClicked'");
    target.tvStature = Utils.castView(view, R.id.tvStature, "field 'tvStature'", TextView.class);
    tvStatureViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    tvWeightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWork, "field 'tvWork' and method 'onViewClicked'");
    target.tvWork = Utils.castView(view, R.id.tvWork, "field 'tvWork'", TextView.class);
    tvWorkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuJi, "field 'tvHuJi' and method 'onViewClicked'");
    target.tvHuJi = Utils.castView(view, R.id.tvHuJi, "field 'tvHuJi'", TextView.class);
    tvHuJiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReligion, "field 'tvReligion' and method 'onViewClicked'");
    target.tvReligion = Utils.castView(view, R.id.tvReligion, "field 'tvReligion'", TextView.class);
    tvReligionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarried, "field 'tvMarried' and method 'onViewClicked'");
    target.tvMarried = Utils.castView(view, R.id.tvMarried, "field 'tvMarried'", TextView.class);
    tvMarriedViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMarriedTime, "field 'tvMarriedTime' and method 'onViewClicked'");
    target.tvMarriedTime = Utils.castView(view, R.id.tvMarriedTime, "field 'tvMarriedTime'", TextView.class);
    tvMarriedTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSmoke, "field 'tvSmoke' and method 'onViewClicked'");
    target.tvSmoke = Utils.castView(view, R.id.tvSmoke, "field 'tvSmoke'", TextView.class);
    tvSmokeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDrink, "field 'tvDrink' and method 'onViewClicked'");
    target.tvDrink = Utils.castView(view, R.id.tvDrink, "field 'tvDrink'", TextView.class);
    tvDrinkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHasSun, "field 'tvHasSun' and method 'onViewClicked'");
    target.tvHasSun = Utils.castView(view, R.id.tvHasSun, "field 'tvHasSun'", TextView.class);
    tvHasSunViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    tvConstellationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShengXiao, "field 'tvShengXiao' and method 'onViewClicked'");
    target.tvShengXiao = Utils.castView(view, R.id.tvShengXiao, "field 'tvShengXiao'", TextView.class);
    tvShengXiaoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMore = Utils.findRequiredViewAsType(source, R.id.etMore, "field 'etMore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCareer, "field 'tvCareer' and method 'onViewClicked'");
    target.tvCareer = Utils.castView(view, R.id.tvCareer, "field 'tvCareer'", TextView.class);
    tvCareerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMateOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAge = null;
    target.tvStature = null;
    target.tvWeight = null;
    target.tvMoney = null;
    target.tvWork = null;
    target.tvHuJi = null;
    target.tvReligion = null;
    target.tvMarried = null;
    target.tvMarriedTime = null;
    target.tvSmoke = null;
    target.tvDrink = null;
    target.tvHasSun = null;
    target.tvConstellation = null;
    target.tvShengXiao = null;
    target.etMore = null;
    target.tvCareer = null;
    target.tvSubmit = null;
    target.txtSetting = null;
    target.txtTitle = null;

    etAgeViewRef.setOnClickListener(null);
    etAgeViewRef = null;

    tvStatureViewRef.setOnClickListener(null);
    tvStatureViewRef = null;

    tvWeightViewRef.setOnClickListener(null);
    tvWeightViewRef = null;

    tvMoneyViewRef.setOnClickListener(null);
    tvMoneyViewRef = null;

    tvWorkViewRef.setOnClickListener(null);
    tvWorkViewRef = null;

    tvHuJiViewRef.setOnClickListener(null);
    tvHuJiViewRef = null;

    tvReligionViewRef.setOnClickListener(null);
    tvReligionViewRef = null;

    tvMarriedViewRef.setOnClickListener(null);
    tvMarriedViewRef = null;

    tvMarriedTimeViewRef.setOnClickListener(null);
    tvMarriedTimeViewRef = null;

    tvSmokeViewRef.setOnClickListener(null);
    tvSmokeViewRef = null;

    tvDrinkViewRef.setOnClickListener(null);
    tvDrinkViewRef = null;

    tvHasSunViewRef.setOnClickListener(null);
    tvHasSunViewRef = null;

    tvConstellationViewRef.setOnClickListener(null);
    tvConstellationViewRef = null;

    tvShengXiaoViewRef.setOnClickListener(null);
    tvShengXiaoViewRef = null;

    tvCareerViewRef.setOnClickListener(null);
    tvCareerViewRef = null;
  }
}
