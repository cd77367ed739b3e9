package com.megvii.faceid.zzplatform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.megvii.faceid.zzplatform.sdk.agreement.UserAgreementActivity;
import com.megvii.faceid.zzplatform.sdk.core.FaceSdk;

import com.megvii.faceid.zzplatform.sdk.detect.DetectActivity;
import com.megvii.faceid.zzplatform.sdk.grant.GrantActivity;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.loading.LoadingActivity;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;
import com.megvii.faceid.zzplatform.sdk.manager.ResultManager;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.liveness.action.manager.ActionLivenessManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The face-id SDK as a host app drives it, behind its licence: the screens are opened as the SDK opens them,
 * with the stand-ins of its native engine and licence library (the app's own test asks the licence server).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceIdSdkTest {

    /** Keeps what the SDK reports to the host app. */
    static class Results implements FaceIdInitListener, FaceIdDetectListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess() {
            calls.add("init success");
        }

        @Override
        public void onSuccess(int code, String msg) {
            calls.add("success " + code + " " + msg);
        }

        @Override
        public void onFailed(int code, String msg) {
            calls.add(code + " " + msg);
        }
    }

    final Results results = new Results();
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
    }

    /** The consent page as startDetect opens it after init. */
    private GrantActivity openConsentPage() {
        ResultManager manager = ResultManager.getInstance();
        manager.setInitListener(results);
        manager.setDetectListener(results);
        manager.init(app, "token-4");
        manager.startDetect();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GrantActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GrantActivity.class, intent).setup().get();
    }

    @Test
    public void initChecksTheDeviceInOrderAndKeepsNoTokenOnFailure() {
        FaceIdManager manager = FaceIdManager.getInstance(app);
        manager.setFaceIdInitListener(results);
        manager.init("");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false);
        manager.init("token-1");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        manager.init("token-1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        manager.init("token-1");

        assertEquals(Arrays.asList("1001 ILLEGAL_PARAMETER", "1003 MOBILE_PHONE_NOT_SUPPORT",
                "1007 NO_CAMERA_PERMISSION", "1008 NO_WRITE_EXTERNAL_STORAGE_PERMISSION"), results.calls);
        assertEquals("", SdkConfig.getBizToken(app));
    }

    @Test
    public void consentTogglesTheBeginButtonThatStartsDetection() {
        GrantActivity activity = openConsentPage();
        Button begin = (Button) activity.findViewById(R.id.begin_detect);
        CheckBox agreed = (CheckBox) activity.findViewById(R.id.cb_user_agreement);
        assertFalse(begin.isActivated());

        begin.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());

        activity.findViewById(R.id.linearlayout_checkbox_hot_area).performClick();
        assertTrue(begin.isActivated());
        assertTrue(agreed.isChecked());
        activity.findViewById(R.id.linearlayout_checkbox_hot_area).performClick();
        assertFalse(begin.isActivated());
        assertFalse(agreed.isChecked());
        activity.findViewById(R.id.linearlayout_checkbox_hot_area).performClick();

        TextView agreement = (TextView) activity.findViewById(R.id.tv_user_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent page = shadowOf(activity).getNextStartedActivity();
        UserAgreementActivity agreementPage = Robolectric.buildActivity(UserAgreementActivity.class, page).setup().get();
        assertEquals("http://agreement.example/agreement.html",
                shadowOf((WebView) agreementPage.findViewById(R.id.web_agreement)).getLastLoadedUrl());
        agreementPage.findViewById(R.id.ll_bar_left).performClick();
        assertTrue(agreementPage.isFinishing());

        begin.performClick();
        assertEquals(DetectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOnTheConsentPageReachesTheHostAsAFailure() {
        GrantActivity activity = openConsentPage();
        results.calls.clear();
        activity.findViewById(R.id.ll_bar_left).performClick();
        assertEquals(Arrays.asList("51010 USER_CANCEL"), results.calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingPageClosesWithAFailureOnlyWithoutACamera() {
        ResultManager.getInstance().setDetectListener(results);
        assertFalse(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, false);
        assertTrue(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());
        assertEquals(Arrays.asList("51009 DEVICE_NOT_SUPPORT"), results.calls);
    }

    /** The host's camera gives no frames here and the engine stand-in makes no detector: the page says so. */
    @Test
    public void detectionPageReportsTheMissingEngineAndCancelsOnRequest() {
        GrantActivity grant = openConsentPage();
        results.calls.clear();
        // as init does before it asks for the licence, on the way to this page
        ActionLivenessManager.getInstance(app).setCallback(FaceSdk.getInstance());
        grant.findViewById(R.id.linearlayout_checkbox_hot_area).performClick();
        grant.findViewById(R.id.begin_detect).performClick();
        DetectActivity detect = Robolectric.buildActivity(DetectActivity.class,
                shadowOf(grant).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detect.getString(R.string.init_failed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        detect.findViewById(R.id.ll_detect_close).performClick();
        View exit = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_megvii_retry);
        assertEquals(detect.getString(R.string.exit_ok), ((TextView) exit).getText().toString());
        exit.performClick();
        assertEquals(Arrays.asList("51010 USER_CANCEL"), results.calls);
        assertTrue(detect.isFinishing());
    }
}
