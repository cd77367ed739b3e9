/*
 * Binds the views of MessageActivity's layout into that activity's fields, and later clears them.
 * The constructor looks up every view by its resource ID under one root view and stores it
 * straight into the activity's package-visible fields. unbind() reverses this by setting the same
 * fields to null, and it may run only once per binding. Rows come in parallel groups: a tvMessage
 * text, a tvNumber count and an ly container for the same suffix, plus the title bar views.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;

/**
 * Holds the only link from this binding back to its activity; once unbind() runs that link is gone
 * and the binding cannot be used again.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private MessageActivity target;

  /**
   * Uses the window's decor view as the search root, so every ID below must exist somewhere in the
   * activity's content at the moment of binding.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against any view tree, not only the activity window;
   * the lookups below search only under source.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the ID is absent or the view is of
    // another type, so a layout change that drops or retypes one of these views breaks binding at
    // startup.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMessageDy = Utils.findRequiredViewAsType(source, R.id.tvMessageDy, "field 'tvMessageDy'", TextView.class);
    target.tvOnLine = Utils.findRequiredViewAsType(source, R.id.tvOnLine, "field 'tvOnLine'", TextView.class);
    target.tvMessageGift = Utils.findRequiredViewAsType(source, R.id.tvMessageGift, "field 'tvMessageGift'", TextView.class);
    target.tvMessageFW = Utils.findRequiredViewAsType(source, R.id.tvMessageFW, "field 'tvMessageFW'", TextView.class);
    target.tvMessageActivity = Utils.findRequiredViewAsType(source, R.id.tvMessageActivity, "field 'tvMessageActivity'", TextView.class);
    target.tvMessageSX = Utils.findRequiredViewAsType(source, R.id.tvMessageSX, "field 'tvMessageSX'", TextView.class);
    target.tvMessageXD = Utils.findRequiredViewAsType(source, R.id.tvMessageXD, "field 'tvMessageXD'", TextView.class);
    target.tvMessageHY = Utils.findRequiredViewAsType(source, R.id.tvMessageHY, "field 'tvMessageHY'", TextView.class);
    target.tvMessageQT = Utils.findRequiredViewAsType(source, R.id.tvMessageQT, "field 'tvMessageQT'", TextView.class);
    target.tvNumberSX = Utils.findRequiredViewAsType(source, R.id.tvNumberSX, "field 'tvNumberSX'", TextView.class);
    target.tvNumberXD = Utils.findRequiredViewAsType(source, R.id.tvNumberXD, "field 'tvNumberXD'", TextView.class);
    target.tvNumberHY = Utils.findRequiredViewAsType(source, R.id.tvNumberHY, "field 'tvNumberHY'", TextView.class);
    target.tvNumberDY = Utils.findRequiredViewAsType(source, R.id.tvNumberDY, "field 'tvNumberDY'", TextView.class);
    target.tvNumberGift = Utils.findRequiredViewAsType(source, R.id.tvNumberGift, "field 'tvNumberGift'", TextView.class);
    target.tvNumberFW = Utils.findRequiredViewAsType(source, R.id.tvNumberFW, "field 'tvNumberFW'", TextView.class);
    target.tvNumberAc = Utils.findRequiredViewAsType(source, R.id.tvNumberAc, "field 'tvNumberAc'", TextView.class);
    target.tvNumberQT = Utils.findRequiredViewAsType(source, R.id.tvNumberQT, "field 'tvNumberQT'", TextView.class);
    // The ly fields are cast to LinearLayout, so swapping any of these containers for another
    // layout type in XML makes this cast fail.
    target.lySX = Utils.findRequiredViewAsType(source, R.id.lySX, "field 'lySX'", LinearLayout.class);
    target.lyXD = Utils.findRequiredViewAsType(source, R.id.lyXD, "field 'lyXD'", LinearLayout.class);
    target.lyHY = Utils.findRequiredViewAsType(source, R.id.lyHY, "field 'lyHY'", LinearLayout.class);
    target.lyDT = Utils.findRequiredViewAsType(source, R.id.lyDT, "field 'lyDT'", LinearLayout.class);
    target.lyLW = Utils.findRequiredViewAsType(source, R.id.lyLW, "field 'lyLW'", LinearLayout.class);
    target.lyFW = Utils.findRequiredViewAsType(source, R.id.lyFW, "field 'lyFW'", LinearLayout.class);
    target.lyHD = Utils.findRequiredViewAsType(source, R.id.lyHD, "field 'lyHD'", LinearLayout.class);
    // The field QT has no ly prefix but is still bound as a LinearLayout.
    target.QT = Utils.findRequiredViewAsType(source, R.id.QT, "field 'QT'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, or the null check and
   * the field clearing are skipped.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second call to unbind() ends up here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails fast instead of touching a released
    // activity.
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to the constructor needs a
    // matching line in this list.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tvMessageDy = null;
    target.tvOnLine = null;
    target.tvMessageGift = null;
    target.tvMessageFW = null;
    target.tvMessageActivity = null;
    target.tvMessageSX = null;
    target.tvMessageXD = null;
    target.tvMessageHY = null;
    target.tvMessageQT = null;
    target.tvNumberSX = null;
    target.tvNumberXD = null;
    target.tvNumberHY = null;
    target.tvNumberDY = null;
    target.tvNumberGift = null;
    target.tvNumberFW = null;
    target.tvNumberAc = null;
    target.tvNumberQT = null;
    target.lySX = null;
    target.lyXD = null;
    target.lyHY = null;
    target.lyDT = null;
    target.lyLW = null;
    target.lyFW = null;
    target.lyHD = null;
    target.QT = null;
  }
}
