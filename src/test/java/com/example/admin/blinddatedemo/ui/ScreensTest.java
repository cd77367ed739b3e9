package com.example.admin.blinddatedemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.admin.blinddatedemo.AppTest;
import android.app.KeyguardManager;
import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.HomeFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeSharkActivity;
import com.example.admin.blinddatedemo.ui.activity.IssueActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SharkOffActivity;
import com.example.admin.blinddatedemo.ui.activity.me.Fingerprint2Activity;
import com.example.admin.blinddatedemo.ui.activity.me.MapActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MessageActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyVisiterActivity;
import com.example.admin.blinddatedemo.ui.activity.me.SetActivity;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.PrefectureFragment;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureNearFramgment;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSensor;
import com.example.admin.blinddatedemo.EvenEnity.WXZFEvenBusEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;
import com.example.admin.blinddatedemo.model.bean.WHYEnity;
import com.example.admin.blinddatedemo.ui.activity.ActivityScanerCode;
import com.example.admin.blinddatedemo.ui.activity.AddAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.AddWHYActivity;
import com.example.admin.blinddatedemo.ui.activity.AppealPassWordActivity;
import com.example.admin.blinddatedemo.ui.activity.AppealPhoneActivity;
import com.example.admin.blinddatedemo.ui.activity.FeedBackActivity;
import com.example.admin.blinddatedemo.ui.activity.FindPasswordActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ActivityHouse;
import com.example.admin.blinddatedemo.ui.activity.me.HelpActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.me.RZOKActivity;
import com.example.admin.blinddatedemo.ui.activity.me.VideoActivity;
import com.example.admin.blinddatedemo.ui.activity.me.WHActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import server.Sms;

/** Screens each started from where the app starts it, against the server replacement. */
public class ScreensTest extends AppTest {

    JsonObject addresses() throws Exception {
        return call("listAddress", "userId", userId).getAsJsonObject("result");
    }

    static int idCards = 0;

    /** Verifies a member's identity with a well-formed new ID number, which also sets the sex. */
    static void certify(String id, String sex) throws Exception {
        String base = String.format("11010519900101%03d", ++idCards);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (base.charAt(i) - '0') * w[i];
        }
        call("idenAuthentication", "userId", id, "name", "测试", "sex", sex, "age", "30", "idCardNum", base + "10X98765432".charAt(sum % 11));
    }

    /** Another member of the given sex and nickname. */
    static String member(String sex, String nickname) throws Exception {
        String phone = String.format("1370000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", "e10adc3949ba59abbe56e057f20f883e", "code", Sms.code(server, phone));
        String id = call("login", "phone", phone, "password", "e10adc3949ba59abbe56e057f20f883e")
                .getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
        certify(id, sex);
        call("updateUserInfo", "userId", id, "nickname", nickname);
        return id;
    }

    /** Keeps the current member's profile as LoginActivity caches it. */
    void cacheMe() throws Exception {
        MySharedPreferences.setData(UserBean.sharedPreferences,
                new Gson().fromJson(call("getPersonalCenter", "userId", userId), UserBean.class));
    }

    int unread(String count) {
        try {
            return call("otherMessage", "userId", userId).getAsJsonObject("result").getAsJsonObject("msgCount").get(count).getAsInt();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void faceMatchFindsTheNearestScoreOfTheOtherSex() throws Exception {
        certify(userId, "男");
        String her = member("女", "小美");
        call("saveFaceScore", "userId", her, "faceScore", "75");
        cacheMe();
        HomeFaceActivity.startAction(host);
        HomeFaceActivity unscored = next(HomeFaceActivity.class);
        unscored.findViewById(R.id.tvSubmit).performClick();
        assertEquals("未能在头像中识别到正脸，请更换清晰的正脸头像", ShadowToast.getTextOfLatestToast());

        call("saveFaceScore", "userId", userId, "faceScore", "70");
        cacheMe();
        HomeFaceActivity.startAction(host);
        HomeFaceActivity face = next(HomeFaceActivity.class);
        face.findViewById(R.id.tvSubmit).performClick();
        until(() -> face.findViewById(R.id.lyLoad).getVisibility() == View.VISIBLE);
        assertEquals("小美  颜值分：75", ((TextView) face.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.VISIBLE, face.findViewById(R.id.im5).getVisibility());
        face.findViewById(R.id.imgHe).performClick();
        assertEquals(her, shadowOf(app).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shakingFindsMembersOfTheOtherSex() throws Exception {
        certify(userId, "男");
        String her = member("女", "小美");
        SensorManager sensors = (SensorManager) app.getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        HomeSharkActivity.startAction(host);
        next(HomeSharkActivity.class);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 9.8f, 0}).build());
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{20, 9.8f, 5}).build());
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        List<String> found = new ArrayList<>();
        for (SharkOffEnityNew.ResultBean.UserInfosBean user : (List<SharkOffEnityNew.ResultBean.UserInfosBean>)
                shadowOf(app).peekNextStartedActivity().getSerializableExtra("userInfoBeans")) {
            found.add(user.getId());
        }
        assertTrue(found.contains(her));
        assertFalse(found.contains(userId));
        next(SharkOffActivity.class);
    }

    @Test
    public void messageCentreCountsUntilTheListIsOpened() throws Exception {
        String visitor = member("女", "小美");
        call("getPersonalCenter", "userId", visitor, "isomerismId", userId, "type", "2");
        MessageActivity.startAction(host);
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        TextView visits = centre.get().findViewById(R.id.tvNumberFW);
        until(() -> visits.getVisibility() == View.VISIBLE);
        assertEquals("1", visits.getText().toString());
        assertEquals(View.GONE, centre.get().findViewById(R.id.tvNumberXD).getVisibility());
        centre.get().findViewById(R.id.lyFW).performClick();
        next(MyVisiterActivity.class);
        until(() -> unread("visitMsgCount") == 0);
        centre.pause().resume();
        until(() -> visits.getVisibility() == View.GONE);
    }

    @Test
    public void nearbyTabShowsTheEmptyStateWithoutALocation() throws Exception {
        MyApplication.lat = 0;
        MyApplication.lnt = 0;
        FragmentActivity tabs = Robolectric.setupActivity(FragmentActivity.class);
        PrefectureFragment prefecture = new PrefectureFragment();
        tabs.getSupportFragmentManager().beginTransaction().add(android.R.id.content, prefecture).commitNow();
        ((ViewPager) prefecture.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Fragment near = null;
        for (Fragment f : prefecture.getChildFragmentManager().getFragments()) {
            near = f instanceof PrrfectureNearFramgment ? f : near;
        }
        assertEquals(View.VISIBLE, near.getView().findViewById(R.id.bland_ll).getVisibility());
        near.getView().findViewById(R.id.tvIssue).performClick();
        assertEquals(IssueActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsKeepTheLogInAndGiftChoicesAndLogOut() throws Exception {
        SetActivity.startAction(host);
        SetActivity set = next(SetActivity.class);
        Switch gift = set.findViewById(R.id.switchGift);
        assertTrue(gift.isChecked());
        gift.performClick();
        assertEquals("0", PreferenceUtils.getValue("switchGift", "1"));
        Switch fingerprint = set.findViewById(R.id.switchZW);
        fingerprint.performClick();
        assertFalse(fingerprint.isChecked());
        assertEquals("您手机暂不支持此功能", ShadowToast.getTextOfLatestToast());
        supportFingerprints();
        fingerprint.performClick();
        assertEquals("1", PreferenceUtils.getValue("指纹", "0"));

        set.findViewById(R.id.tvOut).performClick();
        shownDialog().findViewById(R.id.submit).performClick();
        assertNull(PreferenceUtils.getValue("userId", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    ShadowFingerprintManager fingerprints() {
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    void supportFingerprints() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    @Test
    public void fingerprintLogsTheLastMemberBackIn() throws Exception {
        supportFingerprints();
        cacheMe();
        PreferenceUtils.commit("指纹", "1");
        PreferenceUtils.commit("userId", null);
        Fingerprint2Activity.startAction(host);
        Fingerprint2Activity fingerprint = next(Fingerprint2Activity.class);
        assertEquals("请进行指纹识别", ((TextView) fingerprint.findViewById(R.id.tvText)).getText().toString());
        fingerprints().authenticationSucceeds();
        until(fingerprint::isFinishing);
        assertEquals(userId, PreferenceUtils.getValue("userId", null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placePickedOnTheMapGoesToThePost() {
        IssueActivity issue = Robolectric.buildActivity(IssueActivity.class, new Intent().putExtra("type", 0)).setup().get();
        issue.findViewById(R.id.tvAddress).performClick();
        MapActivity map = next(MapActivity.class);
        PoiItem place = new PoiItem("1", new LatLonPoint(23.14, 113.32), "天河体育中心", "体育西路");
        place.setProvinceName("广东省");
        place.setCityName("广州市");
        map.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 10, 1, new ArrayList<>(Collections.singletonList(place))), 1000);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) map.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertTrue(map.isFinishing());
        assertEquals("广东省广州市天河体育中心", ((TextView) issue.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void addressIsAddedFromTheListAndRemovedFromItsEditor() throws Exception {
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class, new Intent().putExtra("type", 0)).setup().get();
        list.findViewById(R.id.tvAddNew).performClick();
        AddAddressActivity add = next(AddAddressActivity.class);
        type(add, R.id.etName, "张三");
        add.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etPhone, "13800001111");
        type(add, R.id.tvAddress, "广东省-广州市-天河区");
        type(add, R.id.etDetail, "体育西路1号");
        add.findViewById(R.id.tvSubmit).performClick();
        until(add::isFinishing);
        AddressEnity.ResultBean saved = new Gson().fromJson(addresses(), AddressEnity.ResultBean.class);
        assertEquals(1, saved.getAddresses().size());
        AddressEnity.ResultBean.AddressesBean address = saved.getAddresses().get(0);
        assertEquals("天河区", address.getArea());
        assertEquals("1", address.getDefaultAddress());

        AddAddressActivity.startAction(list, address);
        AddAddressActivity edit = next(AddAddressActivity.class);
        assertEquals("体育西路1号", ((EditText) edit.findViewById(R.id.etDetail)).getText().toString());
        edit.findViewById(R.id.txtSetting).performClick();
        shownDialog().findViewById(R.id.submit).performClick();
        until(edit::isFinishing);
        assertEquals(0, addresses().getAsJsonArray("addresses").size());
    }

    @Test
    public void greetingIsAddedAndTheCurrentOneChanged() throws Exception {
        WHActivity settings = Robolectric.buildActivity(WHActivity.class).setup().get();
        settings.findViewById(R.id.tvAddNew).performClick();
        AddWHYActivity add = next(AddWHYActivity.class);
        type(add, R.id.etContent, "周末一起去爬山吗");
        add.findViewById(R.id.txtSetting).performClick();
        assertTrue(add.isFinishing());
        List<String> greetings = ((WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences)).getStrings();
        assertEquals("周末一起去爬山吗", greetings.get(greetings.size() - 1));

        settings.findViewById(R.id.tvxg).performClick();
        AddWHYActivity change = next(AddWHYActivity.class);
        assertEquals(greetings.get(0), ((EditText) change.findViewById(R.id.etContent)).getText().toString());
        type(change, R.id.etContent, "你好呀");
        change.findViewById(R.id.txtSetting).performClick();
        assertEquals("你好呀", ((WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences)).getStrings().get(0));
    }

    @Test
    public void appealsAreSentFromFindPassword() throws Exception {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        find.findViewById(R.id.tvZH).performClick();
        AppealPhoneActivity phone = next(AppealPhoneActivity.class);
        type(phone, R.id.etName, "张三");
        type(phone, R.id.etIdCard, "11010519491231002X");
        type(phone, R.id.etContent, "原手机号已停用");
        type(phone, R.id.etNewPhone, "123");
        phone.findViewById(R.id.tvSubmit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());

        find.findViewById(R.id.tvSC).performClick();
        AppealPassWordActivity password = next(AppealPassWordActivity.class);
        assertEquals(View.GONE, password.findViewById(R.id.etNewPhone).getVisibility());
        type(password, R.id.etName, "张三");
        type(password, R.id.etIdCard, "11010519491231002X");
        type(password, R.id.etContent, "忘记密码且收不到验证码");
        password.findViewById(R.id.tvSubmit).performClick();
        until(() -> shownDialog() instanceof Commom2Dialog);
        assertEquals("申诉已提交，我们会尽快处理", ((TextView) shownDialog().findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void feedbackIsSentFromHelp() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.txtSetting).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        feedback.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etContent, "希望增加更多线下活动");
        feedback.findViewById(R.id.tvSubmit).performClick();
        until(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void houseCertificationWaitsForReview() throws Exception {
        ActivityHouse.startAction(host);
        ActivityHouse house = next(ActivityHouse.class);
        type(house, R.id.tvArea, "广东省-广州市-天河区");
        type(house, R.id.etBuildingArea, "98");
        type(house, R.id.etUseArea, "80");
        ((CheckBox) house.findViewById(R.id.checkbox)).setChecked(true);
        house.findViewById(R.id.tvSubmit).performClick();
        until(() -> shownDialog() instanceof Commom2Dialog);

        ActivityHouse.startAction(host);
        ActivityHouse again = next(ActivityHouse.class);
        TextView message = again.findViewById(R.id.tvMessage);
        until(() -> message.getText().length() > 0);
        assertEquals("认证中，请耐心等待", message.getText().toString());
        assertEquals("98", ((EditText) again.findViewById(R.id.etBuildingArea)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        again.findViewById(R.id.tvSubmit).performClick();
        assertEquals("认证中无法修改，请耐心等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoIsPickedUploadedAndSubmitted() throws Exception {
        VideoActivity.startAction(host);
        VideoActivity video = next(VideoActivity.class);
        video.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择认证视频", ShadowToast.getTextOfLatestToast());
        video.findViewById(R.id.img).performClick();
        File clip = File.createTempFile("intro", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Intent picked = new Intent().putExtra("extraResultMedia",
                new ArrayList<>(Collections.singletonList(new LocalMedia(clip.getPath(), "", "", "video/mp4"))));
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        TextView message = video.findViewById(R.id.tvMessage);
        until(() -> message.getText().toString().equals("视频已上传，请提交认证"));
        video.findViewById(R.id.tvSubmit).performClick();
        until(() -> shownDialog() instanceof Commom2Dialog);
        JsonObject certs = call("AllAuthentication", "userId", userId).getAsJsonObject("result");
        assertEquals("2", certs.getAsJsonObject("visualizeAuthentication").get("status").getAsString());
    }

    @Test
    public void certifiedIdentityIsShown() throws Exception {
        call("idenAuthentication", "userId", userId, "name", "张三", "sex", "男", "age", "30", "idCardNum", "11010519491231002X");
        RZOKActivity.startAction(host);
        RZOKActivity ok = next(RZOKActivity.class);
        TextView message = ok.findViewById(R.id.tvMessage);
        until(() -> message.getText().length() > 0);
        assertEquals("您已通过实名认证", message.getText().toString());
        assertEquals("身份证号：1101**********002X", ((TextView) ok.findViewById(R.id.tvIdCard)).getText().toString());
    }

    @Test
    public void faceCertificationUsesOneAttemptBeforeTheSdk() throws Exception {
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyFaceActivity.startAction(host);
        MyFaceActivity face = next(MyFaceActivity.class);
        TextView message = face.findViewById(R.id.tvMessage);
        until(() -> message.getText().toString().equals("剩余认证次数：3"));
        face.findViewById(R.id.tvSubmit).performClick();
        until(() -> message.getText().toString().equals("剩余认证次数：2"));
        // the licence server refuses: the SDK's init fails, so no detection starts and nothing is approved
        until(() -> "人脸认证初始化失败：AUTHENTICATION_FAIL".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject me = call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo");
        assertEquals(2, me.get("faceApproveCount").getAsInt());
        assertEquals("1", me.get("faceAuthentication").getAsString());
    }

    @Test
    public void scannerReturnsTheActivityIdOfTheQrCode() throws Exception {
        ActivityScanerCode scaner = Robolectric.buildActivity(ActivityScanerCode.class).setup().get();
        scaner.surfaceCreated(((SurfaceView) scaner.findViewById(R.id.surfaceView)).getHolder());
        android.hardware.Camera.Size size = android.hardware.Camera.open().getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        scaner.onPreviewFrame(frame, null);
        assertFalse(scaner.isFinishing());
        BitMatrix qr = new QRCodeWriter().encode("12", BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        scaner.onPreviewFrame(frame, null);
        assertTrue(scaner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scaner).getResultCode());
        assertEquals("12", shadowOf(scaner).getResultIntent().getStringExtra("result"));
    }

    final List<WXZFEvenBusEnity> payments = new ArrayList<>();

    @Subscribe
    public void onEvent(WXZFEvenBusEnity event) {
        payments.add(event);
    }

    @Test
    public void weChatPayResultIsPostedOnlyWhenPaid() {
        EventBus.getDefault().register(this);
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity first = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        first.onResp(cancelled);
        assertTrue(first.isFinishing());
        assertTrue(payments.isEmpty());
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals(1, payments.size());
        EventBus.getDefault().unregister(this);
    }
}
