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

  private View etAgeView;
  private View tvStatureView;
  private View tvMoneyView;
  private View tvHuJiView;
  private View tvWorkView;
  private View tvMarriedView;
  private View tvMarriedTimeView;
  private View tvReligionView;
  private View tvCareerView;
  private View tvDrinkView;
  private View tvSmokeView;
  private View tvHasSunView;
  private View tvWeightView;
  private View tvConstellationView;
  private View tvShengXiaoView;

  @UiThread
  public ChooseMateOtherActivity_ViewBinding(ChooseMateOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMateOtherActivity_ViewBinding(final ChooseMateOtherActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.etAge, "field 'etAge' and method 'onViewClicked'");
    target.etAge = Utils.castView(view, R.id.etAge, "field 'etAge'", TextView.class);
    etAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHuJi, "field 'tvHuJi' and method 'onViewClicked'");
    target.tvHuJi = Utils.castView(view, R.id.tvHuJi, "field 'tvHuJi'", TextView.class);
    tvHuJiView = view;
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
    view = Utils.findRequiredView(source, R.id.tvMarried, "field 'tvMarried' and method 'onViewClicked'");
    target.tvMarried = Utils.castView(view, R.id.tvMarried, "field 'tvMarried'", TextView.class);
    tvMarriedView = view;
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
    view = Utils.findRequiredView(source, R.id.tvHasSun, "field 'tvHasSun' and method 'onViewClicked'");
    target.tvHasSun = Utils.castView(view, R.id.tvHasSun, "field 'tvHasSun'", TextView.class);
    tvHasSunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    tvConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShengXiao, "field 'tvShengXiao' and method 'onViewClicked'");
    target.tvShengXiao = Utils.castView(view, R.id.tvShengXiao, "field 'tvShengXiao'", TextView.class);
    tvShengXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.etMore = Utils.findRequiredViewAsType(source, R.id.etMore, "field 'etMore'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMateOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etAge = null;
    target.tvStature = null;
    target.tvMoney = null;
    target.tvHuJi = null;
    target.tvWork = null;
    target.tvMarried = null;
    target.tvMarriedTime = null;
    target.tvReligion = null;
    target.tvCareer = null;
    target.tvDrink = null;
    target.tvSmoke = null;
    target.tvHasSun = null;
    target.tvWeight = null;
    target.tvConstellation = null;
    target.tvShengXiao = null;
    target.tvSubmit = null;
    target.etMore = null;

    etAgeView.setOnClickListener(null);
    etAgeView = null;
    tvStatureView.setOnClickListener(null);
    tvStatureView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvHuJiView.setOnClickListener(null);
    tvHuJiView = null;
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;
    tvMarriedView.setOnClickListener(null);
    tvMarriedView = null;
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
    tvHasSunView.setOnClickListener(null);
    tvHasSunView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvConstellationView.setOnClickListener(null);
    tvConstellationView = null;
    tvShengXiaoView.setOnClickListener(null);
    tvShengXiaoView = null;
  }
}
