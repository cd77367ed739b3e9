/*
 * Shows the consent screen that comes before face liveness detection and either hands off to
 * DetectActivity or reports a user cancel. onCreate applies the configured language, reads the
 * "protocol_status" extra, binds views, logs the entry event and adds a near-invisible GL surface
 * whose renderer records the GL extension string. The start button works only while it is
 * activated, and toggling the checkbox hot area keeps that state in step with the checkbox. Back
 * or the left bar logs a cancel, reports USER_CANCEL through ResultManager and closes the screen.
 */
package com.megvii.faceid.zzplatform.sdk.grant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.faceid.zzplatform.sdk.R;
import com.megvii.faceid.zzplatform.sdk.agreement.UserAgreementActivity;
import com.megvii.faceid.zzplatform.sdk.event.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.detect.DetectActivity;
import com.megvii.faceid.zzplatform.sdk.util.CustomToast;
import com.megvii.faceid.zzplatform.sdk.util.ErrorCode;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.LocaleUtils;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.manager.ResultManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GrantActivity extends Activity implements View.OnClickListener {

  private String requestId;

  private TextView agreementText;
  private CheckBox agreementCheckBox;
  private LinearLayout checkboxHotArea;
  private Button beginDetectButton;
  private LinearLayout leftBar;
  private TextView titleText;
  private CustomToast toast;
  private boolean protocolAccepted = false;

  /**
   * Written on the GL thread by GlRenderer and read on the UI thread in startDetect; stays "" if
   * the surface was never created, for example below API 18.
   */
  private String glExtensions = "";
  private GLSurfaceView glSurfaceView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // apply the language configured for the sdk
    LocaleUtils.setLanguage(this, SdkConfig.getLanguage(this));
    setContentView(R.layout.grant_activity);
    // Must run before bindViews, which uses protocolAccepted to set the initial button and
    // checkbox state.
    readIntentExtras();
    bindViews();
    initData();
    setupGlSurface();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reapplies the configured language each time the activity returns to the foreground.
    LocaleUtils.setLanguage(this, SdkConfig.getLanguage(this));
  }

  private void initData() {
    toast = new CustomToast(this);
    // requestId tags every event this screen logs, so the click handlers rely on this running in
    // onCreate.
    requestId = SdkConfig.getRequestId(this);
    JsonLogStore.add(EventBuilder.buildEvent("enter_first_page", requestId));
  }

  public static void start(Context context, boolean isProtocolAuthorized) {
    Intent intent = new Intent(context, GrantActivity.class);
    // NEW_TASK is needed when the caller's context is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("protocol_status", isProtocolAuthorized);
    context.startActivity(intent);
  }

  private void setupGlSurface() {
    
    // Below API 18 no surface is added and glExtensions keeps its empty value.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;
    
    glSurfaceView = new GLSurfaceView(this);
    glSurfaceView.setRenderer(new GlRenderer());

    RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main);
    mainLayout.addView(glSurfaceView);

    {
      // make our gl view be invisible
      float glSizeInMm = 0.1f;
      // Converts 0.1 mm to pixels; at about 400 dpi that is 0.1 / 25.4 * 400 ≈ 1.57, which the
      // cast truncates to 1 px.
      float glSizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM,
          glSizeInMm, getResources().getDisplayMetrics());

      // Non-null here because addView has already given the view layout params.
      ViewGroup.LayoutParams params = glSurfaceView.getLayoutParams();
      params.width = params.height = (int) glSizeInPixels;
      glSurfaceView.setLayoutParams(params);
    }
  }

  // 直接进行活体检测
  private void startDetect() {
    JsonLogStore.add(EventBuilder.buildEvent("init_sdk_success", requestId));
    JsonLogStore.add(EventBuilder.buildEvent("start_liveness", requestId));
    // Passes whatever extension string has been captured so far, which is "" if the surface has
    // not been created yet.
    DetectActivity.start(this, glExtensions);
    this.finish();
  }

  private void finishWithError(ErrorCode error) {
    // Reads the request id from SdkConfig directly rather than from the requestId field.
    JsonLogStore.add(EventBuilder.buildEvent("init_sdk_failed", SdkConfig.getRequestId(this)));
    ResultManager.getInstance().notifyDetectFailed(error.getCode(), error.getMessage());
    this.finish();
  }

  public void bindViews() {
    agreementCheckBox = (CheckBox) findViewById(R.id.cb_user_agreement);
    beginDetectButton = (Button) findViewById(R.id.begin_detect);
    beginDetectButton.setOnClickListener(this);
    checkboxHotArea = (LinearLayout) findViewById(R.id.linearlayout_checkbox_hot_area);
    checkboxHotArea.setOnClickListener(this);
    agreementText = (TextView) findViewById(R.id.tv_user_agreement);
    // A transparent highlight keeps the clickable span from flashing a background colour when
    // tapped.
    agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
    linkAgreementText(agreementText, agreementText.getText().toString());
    leftBar = (LinearLayout) findViewById(R.id.ll_bar_left);
    leftBar.setOnClickListener(this);
    beginDetectButton.setActivated(protocolAccepted);
    agreementCheckBox.setChecked(protocolAccepted);
    titleText = (TextView) findViewById(R.id.text0);
  }

  public void readIntentExtras() {
    protocolAccepted = getIntent().getBooleanExtra("protocol_status", false);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.begin_detect) {
      // The activated flag, not the checkbox, decides whether detection may start.
      if (beginDetectButton.isActivated()) {
        startDetect();
      } else {
        // The text argument is unused because the toast shows only the inflated layout.
        toast.showLayout(this, R.layout.agreement_toast, "");
      }
    } else if (id == R.id.linearlayout_checkbox_hot_area) {
      toggleAgreement();
    } else if (id == R.id.ll_bar_left) {
      cancelLiveness();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    toast = null;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      cancelLiveness();
      // Returning true consumes the back key, so the default back handling does not also run.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void cancelLiveness() {
    JsonLogStore.add(EventBuilder.buildEvent("cancel_liveness", requestId));
    finishWithError(ErrorCode.USER_CANCEL);
    this.finish();
  }

  private void toggleAgreement() {
    // Flips both views together, so the button is activated exactly when the box is checked.
    if (!agreementCheckBox.isChecked()) {
      beginDetectButton.setActivated(true);
      agreementCheckBox.setChecked(true);
    } else {
      beginDetectButton.setActivated(false);
      agreementCheckBox.setChecked(false);
    }
  }

  public void linkAgreementText(TextView textView, String plainText) {
    // Only the text from this index to the end is clickable: 9 for English, otherwise 4. The text
    // must be at least that long, or setSpan throws IndexOutOfBoundsException.
    int httpStart = SdkConfig.getLanguage(ResultManager.getInstance().getContext()).equals("en") ? 9 : 4;
    SpannableString agreementHyperlinkText = new SpannableString(plainText);
    final Intent intent = new Intent();
    intent.setClass(this, UserAgreementActivity.class);
    agreementHyperlinkText.setSpan(new AgreementSpan(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(intent);
      }
    }), httpStart, plainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(agreementHyperlinkText);
    // LinkMovementMethod is what sends taps on the text to the span's onClick.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Draws the agreement link in the blue colour resource without an underline and passes clicks to
   * the given listener.
   */
  public class AgreementSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public AgreementSpan(View.OnClickListener listener) {
      this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      ds.setColor(getResources().getColor(R.color.blue));
      ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
      listener.onClick(widget);
    }
  }

  /**
   * Records the GL extension string once a context exists; the other callbacks only set the
   * viewport and clear each frame.
   */
  class GlRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
      glExtensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
      gl10.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
      gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    }
  }
}
