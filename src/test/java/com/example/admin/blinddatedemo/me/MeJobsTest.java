package com.example.admin.blinddatedemo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.admin.blinddatedemo.AppTest;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.ui.activity.ActivityScanerCode;
import com.example.admin.blinddatedemo.ui.activity.AddAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.HobbyActivity;
import com.example.admin.blinddatedemo.ui.activity.PhotoActivity;
import com.example.admin.blinddatedemo.ui.activity.RegAddInfActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfOlderActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ActivityEducation;
import com.example.admin.blinddatedemo.ui.activity.me.ActivityHouse;
import com.example.admin.blinddatedemo.ui.activity.me.AllPictureActivity;
import com.example.admin.blinddatedemo.ui.activity.me.CarActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChooseMateActivity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.me.RZOKActivity;
import com.example.admin.blinddatedemo.ui.activity.me.VideoActivity;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyBlacklistActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyContentActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyGiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyOrderActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyUserActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyVisiterActivity;
import com.example.admin.blinddatedemo.ui.dialog.MyItemDialog;
import com.example.admin.blinddatedemo.ui.fragment.me.MeFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import server.Sms;

/** The Me tab's jobs, from MainActivity's tab 4 against the server replacement. */
public class MeJobsTest extends AppTest {

    static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";
    MainActivity main;

    /** Keeps the member's UserBean the way LoginActivity keeps it after login. */
    @Before
    public void keepUser() throws Exception {
        JsonObject login = call("login", "phone", PreferenceUtils.getValue("phone", ""), "password", PASSWORD);
        MySharedPreferences.setData(UserBean.sharedPreferences, new Gson().fromJson(login, UserBean.class));
    }

    /** Runs what clicks left queued: ButterKnife re-enables its clicks (a static flag) through the looper. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    /** Another registered member with a nickname; returns the id. */
    static String member(String nickname) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", PASSWORD, "code", Sms.code(server, phone));
        String id = call("login", "phone", phone, "password", PASSWORD).getAsJsonObject("result")
                .getAsJsonObject("userInfo").get("id").getAsString();
        call("updateUserInfo", "userId", id, "nickname", nickname);
        return id;
    }

    /** The Me tab (4) of the main screen, once its profile answer has arrived; returns its view. */
    View openMe() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        until(() -> "1".equals(PreferenceUtils.getValue("isVip", "")));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // MainActivity's permission request, not a screen of the app
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Picks entry i of the more menu (MyItemDialog) on the Me tab. */
    void menu(int i) throws Exception {
        openMe();
        main.findViewById(R.id.imgMore).performClick();
        child(dialog(MyItemDialog.class).findViewById(R.id.recyclerView), i, R.id.ly).performClick();
    }

    /** The latest shown dialog of that type (the home tab may pop up its own dialogs meanwhile). */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    /** Child view id of row i of a list, laid out as shown. */
    static View child(View list, int i, int id) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** The intent of the activity the app has just started, checked to be of the given screen. */
    Intent started(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static int rows(Activity a) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        return adapter == null ? 0 : ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void meShowsProfileAlbumCountAndUnreadMessages() throws Exception {
        call("updateUserInfo", "userId", userId, "nickname", "小明", "workCity", "广州市", "workArea", "天河区");
        call("uploadPhoto", "userId", userId, "imageUrl", "a.png");
        call("like", "userId", member("小红"), "type", "1", "relevanceId", userId);
        View me = openMe();
        until(() -> ((TextView) me.findViewById(R.id.tvUserName)).getText().toString().equals("小明"));
        assertEquals("广州市天河区", ((TextView) me.findViewById(R.id.tvAddress)).getText().toString());
        until(() -> me.findViewById(R.id.tvMessageNumber).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) me.findViewById(R.id.tvMessageNumber)).getText().toString());
        assertEquals("查看更多", ((TextView) me.findViewById(R.id.tvPictureMore)).getText().toString());
        assertEquals("1", PreferenceUtils.getValue("vip", ""));
    }

    @Test
    public void heartBeatListShowsWhoLikedMeAndOpensThem() throws Exception {
        String other = member("小红");
        call("like", "userId", other, "type", "1", "relevanceId", userId);
        menu(1);
        MyUserActivity list = next(MyUserActivity.class);
        until(() -> rows(list) == 1);
        list.findViewById(R.id.tv2).performClick();
        until(() -> rows(list) == 0);
        list.findViewById(R.id.tv1).performClick();
        until(() -> rows(list) == 1);
        child(list.findViewById(R.id.recyclerView), 0, R.id.ly).performClick();
        assertEquals(other, started(HomeDetailsActivity.class).getStringExtra("userId"));
    }

    @Test
    public void visitorsListShowsWhoVisitedMe() throws Exception {
        String other = member("小红");
        call("getPersonalCenter", "userId", other, "isomerismId", userId);
        menu(2);
        MyVisiterActivity list = next(MyVisiterActivity.class);
        until(() -> rows(list) == 1);
        assertTrue(((TextView) child(list.findViewById(R.id.recyclerView), 0, R.id.tvName)).getText().toString().startsWith("小红"));
    }

    @Test
    public void giftRecordsListReceivedGifts() throws Exception {
        server.store.recordGift(member("小红"), userId, "玫瑰", 2, 20);
        menu(5);
        MyGiftActivity list = next(MyGiftActivity.class);
        until(() -> rows(list) == 1);
        assertTrue(((TextView) child(list.findViewById(R.id.recyclerView), 0, R.id.tvType)).getText().toString().contains("玫瑰 x2"));
        // tv2 tapped while tv1's answer waits on the main looper: that answer, for the tab left, is dropped.
        server.store.recordGift(userId, member("小蓝"), "百合", 1, 10);
        awaitCalls();
        list.findViewById(R.id.tv1).performClick();
        for (long end = System.currentTimeMillis() + 10000; shadowOf(android.os.Looper.getMainLooper()).isIdle(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        list.findViewById(R.id.tv2).performClick();
        awaitCalls();
        assertEquals(1, rows(list));
        assertTrue(((TextView) child(list.findViewById(R.id.recyclerView), 0, R.id.tvType)).getText().toString().contains("小蓝 百合 x1"));
    }

    @Test
    public void activitySignInByScannedCode() throws Exception {
        server.store.enroll(userId, "1");
        menu(6);
        MyContentActivity list = next(MyContentActivity.class);
        until(() -> rows(list) == 1);
        child(list.findViewById(R.id.recyclerView), 0, R.id.tvGet).performClick();
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ActivityScanerCode.class.getName(), scan.getComponent().getClassName());
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "1"));
        until(() -> callUnchecked("applyActivity", "userId", userId).toString().contains("\"signStatus\":\"1\""));
    }

    @Test
    public void blacklistRemovesTickedMembersAndNeedsOne() throws Exception {
        call("blacklist", "userId", userId, "isomerismIds", member("小红") + ";" + member("小蓝"), "type", "1");
        menu(7);
        MyBlacklistActivity list = next(MyBlacklistActivity.class);
        until(() -> rows(list) == 2);
        list.findViewById(R.id.tvDel).performClick();
        assertEquals("请选择取消拉黑的人", ShadowToast.getTextOfLatestToast());
        child(list.findViewById(R.id.recyclerView), 0, R.id.lyS).performClick();
        list.findViewById(R.id.tvDel).performClick();
        until(() -> rows(list) == 1);
        list.findViewById(R.id.txtSetting).performClick();
        list.findViewById(R.id.tvDel).performClick();
        until(() -> rows(list) == 0);
        assertEquals(0, call("freeBlackList", "userId", userId).getAsJsonObject("result").getAsJsonArray("blackList").size());
    }

    @Test
    public void orderIsCommentedAndItsLogisticsOpened() throws Exception {
        call("saveAddressInfo", "userId", userId, "name", "张三", "phone", "13800001111", "province", "广东省", "city", "广州市",
                "area", "天河区", "detailedAddress", "体育西路1号");
        String address = call("listAddress", "userId", userId).getAsJsonObject("result").getAsJsonArray("addresses")
                .get(0).getAsJsonObject().get("id").getAsString();
        String order = call("showAssistance", "userId", userId, "goodsId", "1", "addressId", address)
                .getAsJsonObject("result").get("orderId").getAsString();
        openMe();
        main.findViewById(R.id.tvOrder).performClick();
        MyOrderActivity list = next(MyOrderActivity.class);
        until(() -> rows(list) == 1);
        child(list.findViewById(R.id.recyclerView), 0, R.id.tv_pj).performClick();
        AlertDialog ask = dialog(AlertDialog.class);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        child(list.findViewById(R.id.recyclerView), 0, R.id.tv_pj).performClick();
        ask = dialog(AlertDialog.class);
        findEdit(ask).setText("很好");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> callUnchecked("addGoodsComment", "userId", userId, "goodsId", order, "content", "再评").get("message").getAsString().equals("您已评价过"));
        child(list.findViewById(R.id.recyclerView), 0, R.id.tv_wl).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        assertEquals("/logistics/" + order, webRoute(web, "物流状态"));
        JsonObject logistics = call("logistics", "orderId", order).getAsJsonObject("result");
        assertEquals("情侣保温杯一对", logistics.get("name").getAsString());
        assertEquals("张三 13800001111 广东省广州市天河区体育西路1号", logistics.get("address").getAsString());
        assertEquals("待发货", logistics.get("state").getAsString());
    }

    @Test
    public void partnerStandardIsPickedWithASuggestionAndSaved() throws Exception {
        openMe();
        main.findViewById(R.id.tvEditor).performClick();
        ChooseMateActivity mate = next(ChooseMateActivity.class);
        awaitCalls();
        mate.findViewById(R.id.etAge).performClick();
        pick(mate, 3, 2);
        String age = ((TextView) mate.findViewById(R.id.etAge)).getText().toString();
        assertTrue(age.matches("\\d+-\\d+"));
        mate.findViewById(R.id.tvGetText).performClick();
        until(() -> dialog(CheckItemDialog.class) != null);
        TextView suggestion = (TextView) child(dialog(CheckItemDialog.class).findViewById(R.id.recyclerView), 0, R.id.text_one);
        String text = suggestion.getText().toString();
        suggestion.performClick();
        assertEquals(text, ((TextView) mate.findViewById(R.id.etMore)).getText().toString());
        mate.findViewById(R.id.tvSubmit).performClick();
        until(mate::isFinishing);
        JsonObject saved = call("getUserSelection", "userId", userId).getAsJsonObject("result").getAsJsonObject("spouseStandard");
        assertEquals(age, saved.get("ageScope").getAsString());
        assertEquals(text, saved.get("bewrite").getAsString());
    }

    @Test
    public void idBadgeOpensCertificationUntilItIsDone() throws Exception {
        openMe();
        main.findViewById(R.id.tvIsIdCard).performClick();
        assertEquals(1, started(IdCardActivity.class).getIntExtra("type", 0));
        call("idenAuthentication", "userId", userId, "name", "张三", "idCardNum", "11010519491231002X", "sex", "1");
        keepUser();
        openMe();
        main.findViewById(R.id.tvIsIdCard).performClick();
        started(RZOKActivity.class);
    }

    @Test
    public void educationIsSubmittedWithPickedDegreeAndDiploma() throws Exception {
        openMe();
        main.findViewById(R.id.tvIsEd).performClick();
        ActivityEducation education = next(ActivityEducation.class);
        education.findViewById(R.id.tvSubmit).performClick();
        assertEquals("学校名字不能为空", ShadowToast.getTextOfLatestToast());
        type(education, R.id.etSchool, "中山大学");
        education.findViewById(R.id.tvCarNumber).performClick();
        child(dialog(CheckItemDialog.class).findViewById(R.id.recyclerView), 1, R.id.text_one).performClick();
        assertEquals(Enity.xw.get(1), ((TextView) education.findViewById(R.id.tvCarNumber)).getText().toString());
        education.findViewById(R.id.img).performClick();
        pickImage(education);
        until(() -> {
            education.findViewById(R.id.tvSubmit).performClick();
            return dialog(Commom2Dialog.class) != null;
        });
        JsonObject cert = call("AllAuthentication", "userId", userId).getAsJsonObject("result").getAsJsonObject("educationSelection");
        assertEquals("2", cert.get("status").getAsString());
        assertEquals("中山大学", cert.get("schoolName").getAsString());
    }

    @Test
    public void carCertificationStopsWhereTheOcrTokenIsRefused() throws Exception {
        openMe();
        main.findViewById(R.id.tvIsCar).performClick();
        CarActivity car = next(CarActivity.class);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("licence方式获取token失败"));
        car.findViewById(R.id.imgCard).performClick();
        assertEquals("token还未成功获取", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(car).getNextStartedActivity());
        car.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请上传行驶证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void houseAndVideoBadgesOpenTheirCertification() throws Exception {
        openMe();
        main.findViewById(R.id.tvIsHouse).performClick();
        started(ActivityHouse.class);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvIsVideo).performClick();
        started(VideoActivity.class);
    }

    @Test
    public void faceCertificationIsForLifetimeMembersOnly() throws Exception {
        openMe();
        idle();
        main.findViewById(R.id.tvIsFace).performClick();
        Dialog upgrade = dialog(CommomDialog.class);
        assertEquals("该功能只对付费会员开放，请先升级成为会员", ((TextView) upgrade.findViewById(R.id.content)).getText().toString());
        upgrade.findViewById(R.id.submit).performClick();
        assertTrue(started(WebActivity.class).getExtras().toString().contains("payVip"));
        server.store.setVip(userId, "3", 0, 0);
        keepUser();
        openMe();
        idle();
        main.findViewById(R.id.tvIsFace).performClick();
        started(MyFaceActivity.class);
    }

    @Test
    public void addressIsPickedFromTheMenuAndEdited() throws Exception {
        call("saveAddressInfo", "userId", userId, "name", "张三", "phone", "13800001111", "province", "广东省", "city", "广州市",
                "area", "天河区", "detailedAddress", "体育西路1号");
        menu(3);
        MyAddressActivity list = next(MyAddressActivity.class);
        until(() -> rows(list) == 1);
        child(list.findViewById(R.id.recyclerView), 0, R.id.tvChange).performClick();
        AddAddressActivity edit = next(AddAddressActivity.class);
        type(edit, R.id.etName, "李四");
        edit.findViewById(R.id.tvSubmit).performClick();
        until(edit::isFinishing);
        assertEquals("李四", call("listAddress", "userId", userId).getAsJsonObject("result").getAsJsonArray("addresses")
                .get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void albumTakesPickedPhotosAndDeletesOne() throws Exception {
        call("uploadPhoto", "userId", userId, "imageUrl", "a.png");
        openMe();
        until(() -> ((TextView) main.findViewById(R.id.tvPictureMore)).getText().toString().equals("查看更多"));
        main.findViewById(R.id.tvPictureMore).performClick();
        AllPictureActivity album = next(AllPictureActivity.class);
        until(() -> rows(album) == 1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        album.findViewById(R.id.txtSetting).performClick();
        pickImage(album);
        until(() -> rows(album) == 2);
        child(album.findViewById(R.id.recyclerView), 0, R.id.img).performClick();
        PhotoActivity photo = next(PhotoActivity.class);
        photo.findViewById(R.id.tvSetting).performClick();
        child(dialog(CheckItemDialog.class).findViewById(R.id.recyclerView), Enity.xxzp.size() - 2, R.id.text_one).performClick();
        until(() -> rows(album) == 1);
        assertEquals(1, call("viewBigImage", "userId", userId).getAsJsonObject("result").get("count").getAsInt());
    }

    @Test
    public void basicProfileIsSavedKeepingTheCoverPicture() throws Exception {
        call("updateUserInfo", "userId", userId, "nickname", "小明", "headImage", "a.png", "selfIntroduction", "你好",
                "prefecture", "1", "workProvince", "广东省", "workCity", "广州市", "workArea", "天河区");
        keepUser();
        openMe();
        main.findViewById(R.id.lyTt).performClick();
        RegAddInfActivity basic = next(RegAddInfActivity.class);
        type(basic, R.id.etName, "");
        basic.findViewById(R.id.tvNext).performClick();
        assertEquals("请填完整信息", ShadowToast.getTextOfLatestToast());
        type(basic, R.id.etName, "大明");
        basic.findViewById(R.id.tvNext).performClick();
        until(basic::isFinishing);
        JsonObject me = call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo");
        assertEquals("大明", me.get("nickname").getAsString());
        assertTrue(me.get("headImage").getAsString().endsWith("com//a.png"));
    }

    @Test
    public void detailedProfileIsSavedWithHobbiesAndHeadPickedOnTheirScreen() throws Exception {
        call("idenAuthentication", "userId", userId, "name", "张三", "idCardNum", "440106199001011235", "sex", "1", "birthDate", "631152000000");
        call("updateUserInfo", "userId", userId, "nickname", "小明", "headImage", "a.png", "stature", "170", "annualEarnings", "10-20万", "bloodType", "A型",
                "workProvince", "广东省", "workCity", "广州市", "workArea", "天河区", "marriageTime", "一年内", "religion", "无",
                "occupation", "教师", "drink", "1", "smoke", "1", "seqencingInHome", "1");
        keepUser();
        View me = openMe();
        ((TabLayout) me.findViewById(R.id.tl_mall)).getTabAt(1).select();
        me.findViewById(R.id.tvPictureMore).performClick();
        AddPersonalInfOlderActivity detail = next(AddPersonalInfOlderActivity.class);
        detail.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请填完整信息", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tvHobby).performClick();
        HobbyActivity hobbies = next(HobbyActivity.class);
        until(() -> rows(hobbies) > 2);
        child(hobbies.findViewById(R.id.recyclerView), 0, R.id.ly).performClick();
        child(hobbies.findViewById(R.id.recyclerView), 2, R.id.ly).performClick();
        hobbies.findViewById(R.id.txtSetting).performClick();
        assertTrue(hobbies.isFinishing());
        assertEquals("旅游,电影,", ((TextView) detail.findViewById(R.id.tvHobby)).getText().toString());
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tvMoney).performClick();
        pick(detail, 2);
        String money = ((TextView) detail.findViewById(R.id.tvMoney)).getText().toString();
        assertEquals(Enity.nsr.get(2), money);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tvMate).performClick();
        pick(detail, 1);
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.tvSon).performClick();
        pick(detail, 0);
        ShadowLooper.idleMainLooper();
        type(detail, R.id.etMe, "喜欢旅行");
        detail.findViewById(R.id.img).performClick();
        pickImage(detail);
        until(() -> "图片提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Object head = field(detail, AddPersonalInfOlderActivity.class, "path");
        detail.findViewById(R.id.tvSubmit).performClick();
        until(detail::isFinishing);
        JsonObject saved = call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo");
        assertEquals("旅游,电影,", saved.get("hobby").getAsString());
        assertEquals(money, saved.get("annualEarnings").getAsString());
        assertEquals("1", saved.get("maritalStatus").getAsString());
        assertEquals("1", saved.get("child").getAsString());
        assertEquals("喜欢旅行", saved.get("selfIntroduction").getAsString());
        Banner banner = openMe().findViewById(R.id.banner);
        awaitCalls();
        assertEquals("[" + server.url() + "files/com//" + head + "]", field(banner, Banner.class, "images").toString());
    }

    /** A private field, as the screen or view holds it. */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Answers the image picker the screen has just opened with one picked PNG. */
    void pickImage(Activity screen) throws Exception {
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Intent picked = new Intent().putExtra("extraResultMedia",
                new ArrayList<>(Collections.singletonList(new LocalMedia(png.getPath(), png.getPath(), png.getPath(), "image/png"))));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    /** Turns the wheels of the picker shown over the screen to the given rows and confirms. */
    static void pick(Activity screen, int... rows) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        List<View> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        for (int i = 0; i < rows.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(rows[i]);
        }
        List<View> texts = new ArrayList<>();
        collect(picker, TextView.class, texts);
        for (View t : texts) {
            if (((TextView) t).getText().toString().equals("确定")) {
                t.performClick();
            }
        }
    }

    static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    static EditText findEdit(Dialog d) {
        return (EditText) find(d.getWindow().getDecorView(), EditText.class);
    }

    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
