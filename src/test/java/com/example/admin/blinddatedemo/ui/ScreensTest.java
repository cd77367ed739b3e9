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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The screens that issue 7 adds, each started from where the app starts it, against the server replacement. */
public class ScreensTest extends AppTest {

    JsonObject addresses() throws Exception {
        return call("listAddress", "userId", userId).getAsJsonObject("result");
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
        MyFaceActivity.startAction(host);
        MyFaceActivity face = next(MyFaceActivity.class);
        TextView message = face.findViewById(R.id.tvMessage);
        until(() -> message.getText().toString().equals("剩余认证次数：3"));
        face.findViewById(R.id.tvSubmit).performClick();
        until(() -> message.getText().toString().equals("剩余认证次数：2"));
        // this machine has no face engine: the SDK's init fails, so no detection starts and nothing is approved
        until(() -> "人脸认证初始化失败：MOBILE_PHONE_NOT_SUPPORT".equals(ShadowToast.getTextOfLatestToast()));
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
