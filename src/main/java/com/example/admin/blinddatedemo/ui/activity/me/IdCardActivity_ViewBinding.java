/*
 * Connects the six @BindView fields of IdCardActivity to the views with matching ids under a root
 * view, and clears them again on unbind. Binding happens in the constructor, and unbind may run
 * only once.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class IdCardActivity_ViewBinding implements Unbinder {
  private IdCardActivity target;

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgZ = Utils.findRequiredViewAsType(source, R.id.imgZ, "field 'imgZ'", ImageView.class);
    target.imgF = Utils.findRequiredViewAsType(source, R.id.imgF, "field 'imgF'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.imgZ = null;
    target.imgF = null;
    target.tvSubmit = null;
  }
}
