/*
 * Looks up twenty-two views under a root view, casts each to its field's type and stores it on
 * HomeFaceActivity; no click listeners are attached here. The binding keeps the activity in target
 * until unbind, which clears every field it set and throws if called again.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.SpreadView;
import com.example.admin.blinddatedemo.util.view.WaveView;

public class HomeFaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to reject a second
   * call.
   */
  private HomeFaceActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public HomeFaceActivity_ViewBinding(HomeFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup throw, leaving any fields already
   * assigned still set on the activity.
   */
  @UiThread
  public HomeFaceActivity_ViewBinding(HomeFaceActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the error message when txtTitle cannot be found or
    // cast.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spreadView = Utils.findRequiredViewAsType(source, R.id.spreadView, "field 'spreadView'", SpreadView.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im3, "field 'im3'", ImageView.class);
    target.im4 = Utils.findRequiredViewAsType(source, R.id.im4, "field 'im4'", ImageView.class);
    target.im5 = Utils.findRequiredViewAsType(source, R.id.im5, "field 'im5'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.imgMe = Utils.findRequiredViewAsType(source, R.id.imgMe, "field 'imgMe'", ImageView.class);
    target.imgHe = Utils.findRequiredViewAsType(source, R.id.imgHe, "field 'imgHe'", ImageView.class);
    // The layout must hold a TextView at id tv; as with every line here, a different type fails
    // the cast.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tvGet, "field 'tvGet'", TextView.class);
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.imgLoad, "field 'imgLoad'", ImageView.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'imgUserHead'", ImageView.class);
    target.lyLoad = Utils.findRequiredViewAsType(source, R.id.lyLoad, "field 'lyLoad'", LinearLayout.class);
    target.lyShow = Utils.findRequiredViewAsType(source, R.id.lyShow, "field 'lyShow'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this, or the activity keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the fields, so the binding counts as cleared even if a later
    // step fails, and a second call throws.
    HomeFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so activity code that runs after unbind sees
    // null for each of them.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.spreadView = null;
    target.wave = null;
    target.imgHead = null;
    target.rl1 = null;
    target.rl2 = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.im4 = null;
    target.im5 = null;
    target.tvSubmit = null;
    target.imgMe = null;
    target.imgHe = null;
    target.tv = null;
    target.tvGet = null;
    target.imgLoad = null;
    target.imgUserHead = null;
    target.lyLoad = null;
    target.lyShow = null;
  }
}
