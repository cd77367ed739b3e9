package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.EvenEnity.LoginOut;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.model.protocol.BaseProtocol;
import com.example.admin.blinddatedemo.ui.activity.ActivityCheckSex;
import com.example.admin.blinddatedemo.ui.activity.AppealPhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.FindPasswordActivity;
import com.example.admin.blinddatedemo.ui.activity.HobbyActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.RegAddInfActivity;
import com.example.admin.blinddatedemo.ui.activity.SplashActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfActivity;
import com.example.admin.blinddatedemo.ui.activity.me.Fingerprint2Activity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.ui.activity.me.SetActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ronyun.MyExtensionModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.Sms;

/** Start, log-in and registration jobs and the start-up, permission and push-alias jobs. */
public class LoginJobsTest extends AppTest {

    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /** Lets the screens' server calls end here, so that no answer arrives in the next test. */
    @After
    public void drain() throws Exception {
        Field client = BaseProtocol.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private String phone() {
        return PreferenceUtils.getValue("phone", "");
    }

    private String alias() {
        return app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    /** The member as the server hands it at log-in, cached the way LoginActivity caches it. */
    private void cacheMember() throws Exception {
        JsonObject login = call("login", "phone", phone(), "password", MD5_123456);
        MySharedPreferences.setData(UserBean.sharedPreferences, new Gson().fromJson(login, UserBean.class));
    }

    /** Verifies the member's identity on the server (the OCR step the app can't pass here), with an ID of its own. */
    private void verifyId(String sex) throws Exception {
        String id = String.format("11010519900101%03d", phones);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        call("idenAuthentication", "userId", userId, "name", "张三", "sex", sex, "age", "30",
                "idCardNum", id + "10X98765432".charAt(sum % 11));
    }

    private void fillProfile(String... kv) throws Exception {
        String[] form = new String[kv.length + 2];
        form[0] = "userId";
        form[1] = userId;
        System.arraycopy(kv, 0, form, 2, kv.length);
        call("updateUserInfo", form);
    }

    private JsonObject profile() throws Exception {
        return call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo");
    }

    private LoginActivity logInScreen() {
        PreferenceUtils.commit("userId", null);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app starts, letting the app's clock run (some screens move on after a delay). */
    private Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(app).peekNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** MainActivity as the app opens it, with what its start-up opened (the conversation list) set aside. */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** Picks a row on the first wheel of the picker shown over the activity and submits it. */
    private static void pick(Activity activity, int row) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(row);
        find(picker, TextView.class, "确定").performClick();
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands a picked image back to the screen that opened the picture selector. */
    private static void pickImage(Activity activity) throws Exception {
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Intent picked = new Intent().putExtra("extraResultMedia", new ArrayList<>(Collections.singletonList(
                new LocalMedia(image.getPath(), image.getPath(), image.getPath(), "image/png"))));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void splashRoutesTheCachedMember() throws Exception {
        cacheMember();
        click(Robolectric.buildActivity(SplashActivity.class).setup().get(), R.id.tvJb);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));

        verifyId("男");
        cacheMember();
        click(Robolectric.buildActivity(SplashActivity.class).setup().get(), R.id.ly);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull("no head image: logged out", PreferenceUtils.getValue("userId", null));

        PreferenceUtils.commit("userId", userId);
        fillProfile("headImage", "head.png", "occupation", "教师");
        cacheMember();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf((VideoView) splash.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logInSavesTheMemberAndRoutesByProfile() throws Exception {
        // another member logged in here before, with face log-in on
        MySharedPreferences.setData(UserBean.sharedPreferences, new Gson().fromJson("{result:{userInfo:{id:1}}}", UserBean.class));
        PreferenceUtils.commit("人脸", "1");
        LoginActivity login = logInScreen();
        click(login, R.id.tvLogin);
        assertEquals("手机号码不能为空", toast());
        type(login, R.id.edit_phone, phone());
        type(login, R.id.edit_password, "654321");
        click(login, R.id.tvLogin);
        until(() -> "密码错误".equals(toast()));

        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        Intent intent = started();
        assertEquals(IdCardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(userId, PreferenceUtils.getValue("userId", null));
        assertEquals("1", PreferenceUtils.getValue("vip", null));
        assertEquals(userId, alias());
        assertNull(PreferenceUtils.getValue("人脸", null));
        assertEquals(Integer.parseInt(userId), ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences))
                .getResult().getUserInfo().getId());
        assertTrue(login.isFinishing());
    }

    // ---- code refused here; registration up to the ID check is in StartTest ----

    @Test
    public void registerNeedsTheAgreementAndTheTextedPhone() throws Exception {
        LoginActivity login = logInScreen();
        ((TabLayout) login.findViewById(R.id.tl_mall)).getTabAt(1).select();
        assertEquals("注册", ((TextView) login.findViewById(R.id.tvLogin)).getText().toString());
        String phone = "13912340000";
        type(login, R.id.edit_rg_phone, phone);
        click(login, R.id.tvGetCode);
        until(() -> "验证码获取成功".equals(toast()));
        type(login, R.id.edit_rg_password, "abcdef");
        type(login, R.id.edit_code, Sms.code(server, phone));
        click(login, R.id.tvLogin);
        assertEquals("请先同意注册协议", toast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.edit_rg_phone, "13912340001");
        click(login, R.id.tvLogin);
        assertEquals("发送验证码的手机和注册的手机不同", toast());
        assertEquals("该手机号未注册", call("login", "phone", "13912340001", "password", MD5_123456).get("message").getAsString());
    }

    @Test
    public void agreementOpensInTheWebPage() throws Exception {
        click(logInScreen(), R.id.tvReg);
        WebActivity web = next(WebActivity.class);
        assertEquals("/pages/UserAgreement/UserAgreement?code=1001", webRoute(web, "getUserProtocol"));
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(call("getUserProtocol", "code", "1001").getAsJsonObject("result").getAsJsonObject("protocol")
                .get("content").getAsString().contains("注册即表示您同意遵守平台规则"));
    }

    @Test
    public void guestPicksASexAndIsAskedToLogInForMore() throws Exception {
        click(logInScreen(), R.id.tvNoLogin);
        ActivityCheckSex sex = next(ActivityCheckSex.class);
        click(sex, R.id.tvSubmit);
        assertEquals("请选择性别", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        click(sex, R.id.lyMan);
        click(sex, R.id.tvSubmit);
        assertEquals("男", PreferenceUtils.getValue("ykSex", null));
        MainActivity main = next(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        assertTrue(shownDialog() instanceof CommomDialog);
        shownDialog().findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordIsResetWithTheSmsCode() throws Exception {
        click(logInScreen(), R.id.tvFindPassword);
        FindPasswordActivity find = next(FindPasswordActivity.class);
        type(find, R.id.etOldCode, phone());
        click(find, R.id.tvGetOldCode);
        until(() -> "验证码获取成功".equals(toast()));
        type(find, R.id.etPassword, "abcdef");
        click(find, R.id.tvSubmit);
        assertEquals("验证码错误", toast());

        type(find, R.id.etCode, Sms.code(server, phone()));
        click(find, R.id.tvSubmit);
        until(find::isFinishing);
        assertEquals("成功", toast());
        assertEquals("10000", call("login", "phone", phone(), "password", "e80b5017098950fc58aad83c8c14978e").get("code").getAsString());
    }

    // ---- the scan itself: ScreensTest ----

    @Test
    public void fingerprintEntryNeedsTheSettingAndTheSensor() throws Exception {
        assertEquals(View.GONE, logInScreen().findViewById(R.id.tvZW).getVisibility());
        PreferenceUtils.commit("指纹", "1");
        LoginActivity login = logInScreen();
        click(login, R.id.tvZW);
        assertEquals("您手机暂不支持此功能", toast());

        cacheMember();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        click(logInScreen(), R.id.tvZW);
        Fingerprint2Activity fingerprint = next(Fingerprint2Activity.class);
        assertEquals("请进行指纹识别", ((TextView) fingerprint.findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void faceLogInSaysItIsNotSupported() {
        PreferenceUtils.commit("人脸", "1");
        LoginActivity login = logInScreen();
        click(login, R.id.tvFace);
        assertEquals("您手机暂不支持此功能", toast());
    }

    @Test
    public void idVerificationRunsIntoTheRefusedOcrAndUploadsTheHandPhoto() throws Exception {
        IdCardActivity.startAction(host, 0);
        IdCardActivity id = next(IdCardActivity.class);
        until(() -> toast() != null && toast().startsWith("licence方式获取token失败"));
        click(id, R.id.imgZ);
        assertEquals("身份识别token获取失败", toast());
        click(id, R.id.imgF);
        pickImage(id);
        until(() -> "图片上传成功".equals(toast()));
        click(id, R.id.tvSubmit);
        assertEquals("请选择图片", toast());

        // leaving the first verification logs out
        JPushInterface.setAlias(app, 0, userId);
        find(id.findViewById(R.id.toolbar), ImageButton.class, null).performClick();
        shownDialog().findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceUtils.getValue("userId", null));
        assertNull(alias());
    }

    @Test
    public void basicProfileIsFilledInAndSaved() throws Exception {
        verifyId("男");
        LoginActivity login = logInScreen();
        type(login, R.id.edit_phone, phone());
        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        started();
        RegAddInfActivity info = next(RegAddInfActivity.class);
        click(info, R.id.tvNext);
        assertEquals("请填完整信息", toast());

        click(info, R.id.img);
        pickImage(info);
        until(() -> "图片提交成功".equals(toast()));
        type(info, R.id.etName, "小明");
        click(info, R.id.tvGetText);
        until(() -> shownDialog() != null);
        TextView suggestion = (TextView) find(shownDialog().getWindow().getDecorView(), TextView.class, null);
        String text = suggestion.getText().toString();
        suggestion.performClick();
        assertEquals(text, ((EditText) info.findViewById(R.id.etMe)).getText().toString());
        click(info, R.id.tvZQ);
        until(() -> ((ViewGroup) info.findViewById(android.R.id.content)).getChildCount() > 1);
        pick(info, 0);
        String prefecture = ((TextView) info.findViewById(R.id.tvZQ)).getText().toString();
        assertTrue(prefecture.length() > 0);
        until(() -> RegAddInfActivity.isLoaded);
        click(info, R.id.tvWork);
        pick(info, 0);
        String work = ((TextView) info.findViewById(R.id.tvWork)).getText().toString();
        assertTrue(work, work.split("-", -1).length == 3);

        click(info, R.id.tvNext);
        Intent intent = started();
        assertEquals(AddPersonalInfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", 1));
        JsonObject kept = profile();
        assertEquals("小明", kept.get("nickname").getAsString());
        assertEquals(text, kept.get("selfIntroduction").getAsString());
        assertEquals(prefecture, kept.get("prefectureName").getAsString());
        assertEquals(work.split("-")[0], kept.get("workProvince").getAsString());
        assertTrue(kept.get("headImage").getAsString().length() > 0);
    }

    @Test
    public void detailedProfileIsSubmittedAndMainOpens() throws Exception {
        verifyId("男");
        fillProfile("headImage", "head.png", "nickname", "小明");
        LoginActivity login = logInScreen();
        type(login, R.id.edit_phone, phone());
        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        started();
        AddPersonalInfActivity details = next(AddPersonalInfActivity.class);
        click(details, R.id.tvCareer);
        pick(details, 1);
        String career = ((TextView) details.findViewById(R.id.tvCareer)).getText().toString();
        click(details, R.id.tvDrink);
        pick(details, 2);
        click(details, R.id.tvMate);
        pick(details, 1);
        click(details, R.id.tvSon);
        pick(details, 0);
        type(details, R.id.etMe, "喜欢旅行");
        click(details, R.id.tvHobby);
        next(HobbyActivity.class);
        click(details, R.id.tvSubmit);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        JsonObject saved = profile();
        assertEquals(career, saved.get("occupation").getAsString());
        assertEquals("3", saved.get("drink").getAsString());
        assertEquals("1", saved.get("maritalStatus").getAsString());
        assertEquals("1", saved.get("child").getAsString());
        assertEquals("喜欢旅行", saved.get("selfIntroduction").getAsString());
        assertEquals("小明", saved.get("nickname").getAsString());
        assertTrue(saved.get("headImage").getAsString().endsWith("com//head.png"));
        assertEquals(career, ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences))
                .getResult().getUserInfo().getOccupation());
    }

    // ---- log-in again after 退出登录 ----

    @Test
    public void secondLogInAfterLogOutShowsItsHomeList() throws Exception {
        verifyId("女");
        fillProfile("headImage", "head.png", "occupation", "教师", "nickname", "小红");
        String hers = phone();
        logIn();
        verifyId("男");
        fillProfile("headImage", "head.png", "occupation", "教师");
        String his = phone();
        LoginActivity login = logInScreen();
        type(login, R.id.edit_phone, hers);
        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, started()).setup();
        awaitCalls();
        shadowOf(app).clearNextStartedActivities();
        SetActivity.startAction(main.get());
        click(next(SetActivity.class), R.id.tvOut);
        shownDialog().findViewById(R.id.submit).performClick();
        main.pause().stop().destroy(); // finished by the log-out, as Android then ends it

        login = next(LoginActivity.class);
        type(login, R.id.edit_phone, his);
        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        RecyclerView list = Robolectric.buildActivity(MainActivity.class, started()).setup().get().findViewById(R.id.recyclerView);
        until(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals("小红", ((HomeList.ResultBean.UserInfoListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0))
                .getUserInfo().getNickname());
    }

    /** Three members report the current one: the server replacement bans it. */
    private void ban() throws Exception {
        for (int i = 0; i < 3; i++) {
            String phone = String.format("1370000%04d", ++phones);
            call("sendSms", "tel", phone);
            call("register", "phone", phone, "password", MD5_123456, "code", Sms.code(server, phone));
            String me = call("login", "phone", phone, "password", MD5_123456).getAsJsonObject("result")
                    .getAsJsonObject("userInfo").get("id").getAsString();
            call("allReport", "userId", me, "type", "骚扰辱骂", "content", "", "image", "", "reportUserId", userId,
                    "dynamicId", "", "statusCode", "1");
        }
    }

    @Test
    public void bannedAccountIsOfferedAppealOrQuit() throws Exception {
        ban();
        LoginActivity login = logInScreen();
        type(login, R.id.edit_phone, phone());
        type(login, R.id.edit_password, "123456");
        click(login, R.id.tvLogin);
        until(() -> shownDialog() instanceof CommomDialog);
        assertEquals("申诉", ((TextView) shownDialog().findViewById(R.id.submit)).getText().toString());
        shownDialog().findViewById(R.id.submit).performClick();
        next(AppealPhoneActivity.class);

        PreferenceUtils.commit("userId", userId);
        JPushInterface.setAlias(app, 0, userId);
        main();
        until(() -> shownDialog() instanceof CommomDialog && ((TextView) shownDialog().findViewById(R.id.content))
                .getText().toString().contains("封号"));
        assertNull(PreferenceUtils.getValue("userId", null));
        assertNull(alias());
        shownDialog().findViewById(R.id.cancel).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void loggedInElsewhereGoesBackToLogIn() throws Exception {
        JPushInterface.setAlias(app, 0, userId);
        main();
        EventBus.getDefault().post(new LoginOut());
        assertTrue(shownDialog() instanceof Commom2Dialog);
        assertNull(alias());
        shownDialog().findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(PreferenceUtils.getValue("userId", null));
    }

    @Test
    public void applicationSetsUpTheMessagingModules() {
        assertTrue(app instanceof MyApplication);
        assertEquals(app, MyApplication.getInstance());
        boolean own = false;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            assertEquals(MyExtensionModule.class, module.getClass());
            own = true;
        }
        assertTrue(own);
    }

    @Test
    public void deniedPermissionsShowTheTips() throws Exception {
        MainActivity main = main();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(6, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)));
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(6, request.requestedPermissions, denied);
        assertTrue(shownDialog() instanceof AlertDialog);
        ((AlertDialog) shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
    }
}
