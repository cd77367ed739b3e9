/*
 * Wires each @BindView field of LoginActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the layout must already be set when it runs. Binding and unbinding
 * are paired: unbind may be called only once per instance.
 */
package com.example.admin.blinddatedemo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.util.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and the stated type under source; otherwise
    // ButterKnife throws, naming the field from the description string.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlMall = Utils.findRequiredViewAsType(source, R.id.tl_mall, "field 'tlMall'", TabLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.ivPasswordShow = Utils.findRequiredViewAsType(source, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tvNoLogin, "field 'tvNoLogin'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.editRgPhone = Utils.findRequiredViewAsType(source, R.id.edit_rg_phone, "field 'editRgPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", ClearEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.editRgPassword = Utils.findRequiredViewAsType(source, R.id.edit_rg_password, "field 'editRgPassword'", EditText.class);
    target.rgPasswordShow = Utils.findRequiredViewAsType(source, R.id.rg_password_show, "field 'rgPasswordShow'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.lyRg = Utils.findRequiredViewAsType(source, R.id.lyRg, "field 'lyRg'", LinearLayout.class);
    target.lyLogin = Utils.findRequiredViewAsType(source, R.id.lyLogin, "field 'lyLogin'", LinearLayout.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.lyMore, "field 'lyMore'", LinearLayout.class);
    target.tvFindPassword = Utils.findRequiredViewAsType(source, R.id.tvFindPassword, "field 'tvFindPassword'", TextView.class);
    target.tvZW = Utils.findRequiredViewAsType(source, R.id.tvZW, "field 'tvZW'", TextView.class);
    target.tvReg = Utils.findRequiredViewAsType(source, R.id.tvReg, "field 'tvReg'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tvFace, "field 'tvFace'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any field used after
    // unbind is null.
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
    target.tlMall = null;
    target.editPhone = null;
    target.editPassword = null;
    target.ivPasswordShow = null;
    target.tvNoLogin = null;
    target.tvLogin = null;
    target.editRgPhone = null;
    target.editCode = null;
    target.tvGetCode = null;
    target.editRgPassword = null;
    target.rgPasswordShow = null;
    target.checkbox = null;
    target.lyRg = null;
    target.lyLogin = null;
    target.lyMore = null;
    target.tvFindPassword = null;
    target.tvZW = null;
    target.tvReg = null;
    target.tvFace = null;
  }
}
