package com.megvii.faceid.zzplatform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.megvii.faceid.zzplatform.sdk.detect.DetectActivity;
import com.megvii.faceid.zzplatform.sdk.grant.GrantActivity;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdDetectListener;
import com.megvii.faceid.zzplatform.sdk.listener.FaceIdInitListener;
import com.megvii.faceid.zzplatform.sdk.manager.FaceIdManager;
import com.megvii.faceid.zzplatform.sdk.manager.ResultManager;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The face-id SDK as a host app drives it. Its native engine and licence library are not here, so init ends
 * in the SDK's own failure before the licence check, as on a device without them.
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
    public void initFailsWithoutTheEngineAndKeepsNoToken() {
        FaceIdManager manager = FaceIdManager.getInstance(app);
        manager.setFaceIdInitListener(results);
        manager.init("token-1");

        assertEquals(Arrays.asList("1003 MOBILE_PHONE_NOT_SUPPORT"), results.calls);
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

        begin.performClick();
        assertEquals(DetectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badTokenAndCancelReachTheHostAsFailures() {
        ResultManager.getInstance().setInitListener(results);
        ResultManager.getInstance().init(app, "");
        assertEquals(Arrays.asList("1001 ILLEGAL_PARAMETER"), results.calls);
        results.calls.clear();

        GrantActivity activity = openConsentPage();
        results.calls.clear();
        activity.findViewById(R.id.ll_bar_left).performClick();
        assertEquals(Arrays.asList("51010 USER_CANCEL"), results.calls);
        assertTrue(activity.isFinishing());
    }
}
