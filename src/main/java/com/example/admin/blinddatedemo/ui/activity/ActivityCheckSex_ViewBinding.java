/*
 * Fills ActivityCheckSex's eight view fields by id and nulls them again on unbind. The title,
 * setting and toolbar ids are the same ones AboutActivity binds. Each lookup searches under the
 * given source view and casts the result to the field's type. The quoted field name is the
 * description that ButterKnife reports if a view is missing or has the wrong type.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class ActivityCheckSex_ViewBinding implements Unbinder {
  private ActivityCheckSex target;

  @UiThread
  public ActivityCheckSex_ViewBinding(ActivityCheckSex target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCheckSex_ViewBinding(ActivityCheckSex target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The tick images and row layouts bound here are the views the row listeners toggle and
    // recolour.
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.imgWoman, "field 'imgWoman'", ImageView.class);
    target.lyWoman = Utils.findRequiredViewAsType(source, R.id.lyWoman, "field 'lyWoman'", RelativeLayout.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.imgMan, "field 'imgMan'", ImageView.class);
    target.lyMan = Utils.findRequiredViewAsType(source, R.id.lyMan, "field 'lyMan'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCheckSex target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.imgWoman = null;
    target.lyWoman = null;
    target.imgMan = null;
    target.lyMan = null;
    target.tvSubmit = null;
  }
}
