/*
 * Binds the one text view of a MeMoreFragment layout to its tvInf field and clears it again on
 * unbind. The binding can be released only once.
 */
package com.example.admin.blinddatedemo.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class MeMoreFragment_ViewBinding implements Unbinder {
  private MeMoreFragment target;

  @UiThread
  public MeMoreFragment_ViewBinding(MeMoreFragment target, View source) {
    this.target = target;

    // If the source view has no tvInf, or that view is not a TextView, ButterKnife throws with
    // this field description.
    target.tvInf = Utils.findRequiredViewAsType(source, R.id.tvInf, "field 'tvInf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeMoreFragment target = this.target;
    // Guards against a repeated unbind. The target is cleared before the field so that later calls
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInf = null;
  }
}
