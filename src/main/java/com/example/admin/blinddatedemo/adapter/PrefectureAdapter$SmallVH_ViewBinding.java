/*
 * Finds the image and two text views of a SmallVH by id and writes them directly into its
 * package-visible fields. unbind releases them by setting each field back to null.
 */
package com.example.admin.blinddatedemo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

public class PrefectureAdapter$SmallVH_ViewBinding implements Unbinder {
  private PrefectureAdapter.SmallVH target;

  @UiThread
  public PrefectureAdapter$SmallVH_ViewBinding(PrefectureAdapter.SmallVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view is not of the expected class.
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tvImg, "field 'tvImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrefectureAdapter.SmallVH target = this.target;
    // Because target is nulled first, calling unbind twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImg = null;
    target.tvText = null;
    target.tvContent = null;
  }
}
