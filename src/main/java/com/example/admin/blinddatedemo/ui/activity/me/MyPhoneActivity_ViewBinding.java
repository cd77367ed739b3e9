/*
 * Binds MyPhoneActivity's views by id from a root view, either the activity's decor view or a
 * given one, and stores them in the activity's fields; binding fails at once if a required view is
 * missing or has the wrong type. The face, fingerprint and old-phone views each get a debouncing
 * listener that passes the tapped view to the activity's single onViewClicked, so that method has
 * to tell them apart by the view it receives. unbind undoes all of this once, and a second call
 * throws.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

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

public class MyPhoneActivity_ViewBinding implements Unbinder {
  private MyPhoneActivity target;

  /**
   * Keeps the clicked view apart from the activity field, so unbind can still remove its listener
   * after target.tvFace has been cleared.
   */
  private View tvFaceClickable;

  private View lyFaceClickable;

  private View tvFingerprintClickable;

  private View tvOldPhoneClickable;

  @UiThread
  public MyPhoneActivity_ViewBinding(MyPhoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPhoneActivity_ViewBinding(final MyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceClickable = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyFace, "field 'lyFace' and method 'onViewClicked'");
    target.lyFace = Utils.castView(view, R.id.lyFace, "field 'lyFace'", LinearLayout.class);
    lyFaceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFingerprint, "field 'tvFingerprint' and method 'onViewClicked'");
    target.tvFingerprint = Utils.castView(view, R.id.tvFingerprint, "field 'tvFingerprint'", TextView.class);
    tvFingerprintClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOldPhone, "field 'tvOldPhone' and method 'onViewClicked'");
    target.tvOldPhone = Utils.castView(view, R.id.tvOldPhone, "field 'tvOldPhone'", TextView.class);
    tvOldPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhoneActivity target = this.target;
    // The binding is single-use: target is cleared first, so any later unbind fails here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvFace = null;
    target.lyFace = null;
    target.tvFingerprint = null;
    target.tvOldPhone = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // stop keeping it reachable.
    tvFaceClickable.setOnClickListener(null);
    tvFaceClickable = null;
    lyFaceClickable.setOnClickListener(null);
    lyFaceClickable = null;
    tvFingerprintClickable.setOnClickListener(null);
    tvFingerprintClickable = null;
    tvOldPhoneClickable.setOnClickListener(null);
    tvOldPhoneClickable = null;
  }
}
