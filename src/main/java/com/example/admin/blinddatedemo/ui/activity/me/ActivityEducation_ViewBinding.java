/*
 * Binds ActivityEducation's eight view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and each instance may
 * be unbound only once.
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
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class ActivityEducation_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is how a second unbind is detected.
   */
  private ActivityEducation target;

  @UiThread
  public ActivityEducation_ViewBinding(ActivityEducation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityEducation_ViewBinding(ActivityEducation target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.etSchool, "field 'etSchool'", EditText.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tvCarNumber, "field 'tvCarNumber'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEducation target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.etSchool = null;
    target.tvCarNumber = null;
    target.tvSubmit = null;
    target.img = null;
    target.tvMessage = null;
  }
}
