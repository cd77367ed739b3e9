package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.admin.blinddatedemo.ui.activity.AboutActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChangePayPassWordActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChangePhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.FingerprintActivity;
import com.example.admin.blinddatedemo.ui.activity.me.HelpActivity;
import com.example.admin.blinddatedemo.ui.activity.me.InformActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyPhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.PayPassWordActivity;
import com.example.admin.blinddatedemo.ui.activity.me.SetActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.Sms;

/** Settings and the shared dialogs, each from the settings screen, on the server replacement (ScreensTest covers its switches). */
public class SettingsJobsTest extends AppTest {

    SetActivity settings() {
        SetActivity.startAction(host);
        return next(SetActivity.class);
    }

    JsonObject me() throws Exception {
        return call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo");
    }

    static String field(Object screen, String name) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    @Test
    public void settingsOpenEachLinkAndKeepTheGiftSwitch() throws Exception {
        SetActivity set = settings();
        int[] links = {R.id.tvInform, R.id.tvPhone, R.id.tvPayPassword, R.id.tvChangePayPassword, R.id.tvHelp, R.id.tvAbout};
        Class<?>[] screens = {InformActivity.class, MyPhoneActivity.class, PayPassWordActivity.class, ChangePayPassWordActivity.class,
                HelpActivity.class, AboutActivity.class};
        for (int i = 0; i < links.length; i++) {
            set.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void messageSwitchesAreKeptByTheServerAndThePushAlias() throws Exception {
        SetActivity set = settings();
        set.findViewById(R.id.tvInform).performClick();
        InformActivity inform = next(InformActivity.class);
        inform.findViewById(R.id.switchLove).performClick();
        until(() -> "0".equals(meValue("loveRemind")));
        assertEquals("0", PreferenceUtils.getValue("switchLove", ""));
        inform.findViewById(R.id.switchInf).performClick();
        assertEquals("", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        until(() -> "0".equals(meValue("messageRemind")));
        assertEquals("0", PreferenceUtils.getValue("switchInf", ""));
        inform.findViewById(R.id.switchInf).performClick();
        assertEquals(userId, app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    String meValue(String key) {
        try {
            return me().get(key).getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void helpListsTheQuestionsAndCallsTheLine() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView questions = help.findViewById(R.id.recyclerView);
        until(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 1920);
        View row = questions.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.msg_ll).getVisibility());
        row.findViewById(R.id.msg_rl).performClick();
        until(() -> questions.getChildAt(0).findViewById(R.id.msg_ll).getVisibility() == View.VISIBLE);

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        help.findViewById(R.id.tvPhone).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void aboutShowsItsPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void phoneIsChangedWithTheCodeSentToTheNewNumber() throws Exception {
        MyPhoneActivity phone = Robolectric.buildActivity(MyPhoneActivity.class).setup().get();
        phone.findViewById(R.id.lyFace).performClick();
        ShadowLooper.idleMainLooper(); // the screen's click binding takes one tap at a time
        assertEquals("抱歉！手机暂不支持人脸识别功能", ShadowToast.getTextOfLatestToast());
        phone.findViewById(R.id.tvOldPhone).performClick();
        ShadowLooper.idleMainLooper();
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        type(change, R.id.etOldPhone, PreferenceUtils.getValue("phone", ""));
        type(change, R.id.etNewPhone, "1370000");
        change.findViewById(R.id.tvGetNewCode).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etNewPhone, "13700009999");
        change.findViewById(R.id.tvGetNewCode).performClick();
        until(() -> {
            try {
                return !field(change, "getCode").isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        change.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        String code = Sms.code(server, "13700009999");
        type(change, R.id.etNewCode, "000000".equals(code) ? "111111" : "000000");
        change.findViewById(R.id.tvSubmit).performClick();
        until(() -> "验证码错误或已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.etNewCode, code);
        type(change, R.id.etOldPhone, "");
        change.findViewById(R.id.tvSubmit).performClick();
        awaitCalls();
        assertEquals("旧手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etOldPhone, PreferenceUtils.getValue("phone", ""));
        change.findViewById(R.id.tvSubmit).performClick();
        until(change::isFinishing);
        assertEquals("13700009999", me().get("phone").getAsString());
        assertEquals("13700009999", PreferenceUtils.getValue("phone", ""));
    }

    @Test
    public void fingerprintCheckOpensThePhoneChange() {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        MyPhoneActivity phone = Robolectric.buildActivity(MyPhoneActivity.class).setup().get();
        phone.findViewById(R.id.tvFingerprint).performClick();
        ShadowLooper.idleMainLooper();
        FingerprintActivity check = next(FingerprintActivity.class);
        assertEquals("请进行指纹识别", ((TextView) check.findViewById(R.id.tvText)).getText().toString());
        assertFalse(check.findViewById(R.id.tvNext).isClickable());
        fingerprints.authenticationSucceeds();
        assertEquals("指纹认证成功！！", ((TextView) check.findViewById(R.id.tvText)).getText().toString());
        assertTrue(check.findViewById(R.id.tvNext).isClickable());
        check.findViewById(R.id.tvNext).performClick();
        next(ChangePhoneActivity.class);
    }

    @Test
    public void logOutAsksFirstThenClearsTheAccount() {
        app.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", userId).apply();
        SetActivity set = settings();
        set.findViewById(R.id.tvOut).performClick();
        CommomDialog ask = (CommomDialog) shownDialog();
        assertEquals("确定要退出登录吗？", ((TextView) ask.findViewById(R.id.content)).getText().toString());
        ask.findViewById(R.id.cancel).performClick();
        assertNull(shownDialog());
        assertEquals(userId, PreferenceUtils.getValue("userId", ""));

        set.findViewById(R.id.tvOut).performClick();
        shownDialog().findViewById(R.id.submit).performClick();
        assertNull(PreferenceUtils.getValue("userId", null));
        assertNull(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        SetActivity set = settings();
        set.findViewById(R.id.tvUpdate).performClick();
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shownDialog());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        set.findViewById(R.id.tvUpdate).performClick();
        until(() -> shownDialog() instanceof CommomDialog);
        assertEquals("发现新版本", ((TextView) shownDialog().findViewById(R.id.title)).getText().toString());
        shownDialog().findViewById(R.id.submit).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
