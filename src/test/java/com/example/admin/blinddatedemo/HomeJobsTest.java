package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;


import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.ui.activity.BeComeHNActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeFaceActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeScreenActivity;
import com.example.admin.blinddatedemo.ui.activity.HomeSharkActivity;
import com.example.admin.blinddatedemo.ui.activity.InformActivity;
import com.example.admin.blinddatedemo.ui.activity.PhotoActivity;
import com.example.admin.blinddatedemo.ui.activity.ScreenListActivity;
import com.example.admin.blinddatedemo.ui.activity.SharkOffActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AddPersonalInfOtherActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AllPictureActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChooseMateOtherActivity;
import com.example.admin.blinddatedemo.ui.dialog.ActivityFXDialog;
import com.example.admin.blinddatedemo.ui.dialog.AdDialog;
import com.example.admin.blinddatedemo.ui.dialog.CheckItemDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import server.Sms;

/** Home tab jobs, each from where the app reaches it, against the server replacement. */
public class HomeJobsTest extends AppTest {

    static int ids = 0;

    /** A valid ID card number of a person born 1990 (its sex digit odd for men), with its check digit. */
    static String idCard(boolean man) {
        String n = String.format("11010119900101%02d%d", ++ids % 100, man ? 1 : 2);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (n.charAt(i) - '0') * w[i];
        }
        return n + "10X98765432".charAt(s % 11);
    }

    /** A registered member of the given sex and nickname; returns its id. */
    static String member(String sex, String nickname) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", "p", "code", Sms.code(server, phone));
        String id = call("login", "phone", phone, "password", "p").getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
        call("idenAuthentication", "userId", id, "idCardNum", idCard(sex.equals("男")), "name", nickname, "sex", sex, "age", "30");
        call("updateUserInfo", "userId", id, "nickname", nickname);
        return id;
    }

    /** Gives the logged-in member a sex and keeps the profile as LoginActivity keeps it. */
    void profile(String sex) throws Exception {
        call("idenAuthentication", "userId", userId, "idCardNum", idCard(sex.equals("男")), "name", "我", "sex", sex, "age", "30");
        call("updateUserInfo", "userId", userId, "nickname", "我");
        JsonObject user = call("login", "phone", PreferenceUtils.getValue("phone", ""), "password", "e10adc3949ba59abbe56e057f20f883e");
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        MySharedPreferences.setData(UserBean.sharedPreferences, bean);
        PreferenceUtils.commit("vip", bean.getResult().getUserInfo().getAssociatorType());
        PreferenceUtils.commit("sxfw", bean.getResult().getUserInfo().getBuyonlineStatus() + "");
        PreferenceUtils.commit("bycs", bean.getResult().getUserInfo().getSurplusAppointmentNum());
    }

    static java.util.List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list)) {
            names.add(((HomeList.ResultBean.UserInfoListBean) row).getUserInfo().getNickname());
        }
        return names;
    }

    /** A view of the shown row at position (the row itself for id 0), once the list has laid it out. */
    static View row(RecyclerView list, int position, int id) throws InterruptedException {
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        View v = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? v : v.findViewById(id);
    }

    /** The latest shown dialog of that type. */
    static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(d) && d.isShowing() ? d : found;
        }
        return found;
    }

    static String dialogText(Dialog d) {
        StringBuilder b = new StringBuilder();
        texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        until(() -> rows(list).size() > 0);
        return main;
    }

    @Test
    public void tabShellGatesChatAndMeForGuests() throws Exception {
        PreferenceUtils.commit("userId", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        ViewPager pager = main.findViewById(R.id.viewPager);
        bar.selectTab(4);
        assertTrue(dialogText(shown(CommomDialog.class)).contains("您需要先登录"));
        assertEquals(0, pager.getCurrentItem());
        bar.selectTab(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void scopeSameCityAndSameSexGate() throws Exception {
        profile("男");
        call("updateUserInfo", "userId", userId, "workCity", "湖州市");
        String near = member("女", "小杭");
        call("updateUserInfo", "userId", near, "workCity", "湖州市");
        member("女", "小京");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, main.findViewById(R.id.tv3).getVisibility());
        main.findViewById(R.id.tv2).performClick();
        until(() -> rows(list).size() == 1);
        assertEquals("小杭", ((HomeList.ResultBean.UserInfoListBean) rows(list).get(0)).getUserInfo().getNickname());
    }

    @Test
    public void likeAndUnlikeFromTheList() throws Exception {
        profile("男");
        String her = member("女", "小红");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        row(list, 0, R.id.lyCollect).performClick();
        until(() -> "1".equals(((HomeList.ResultBean.UserInfoListBean) rows(list).get(0)).getThumpUpStatus()));
        assertEquals(1, call("heartBeat", "userId", userId, "statusCode", "1").getAsJsonObject("result").getAsJsonArray("userInfos").size());
        row(list, 0, R.id.lyCollect).performClick();
        until(() -> "0".equals(((HomeList.ResultBean.UserInfoListBean) rows(list).get(0)).getThumpUpStatus()));
        assertEquals(0, call("heartBeat", "userId", userId, "statusCode", "1").getAsJsonObject("result").getAsJsonArray("userInfos").size());
    }

    @Test
    public void openAUserShowsTheDetails() throws Exception {
        profile("男");
        String her = member("女", "小红");
        MainActivity main = home();
        row(main.findViewById(R.id.recyclerView), 0, R.id.lyHome).performClick();
        ActivityController<HomeDetailsActivity> page = Robolectric.buildActivity(HomeDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        HomeDetailsActivity details = page.get();
        until(() -> ((TextView) details.findViewById(R.id.tvUserName)).getText().toString().contains("小红"));
        details.findViewById(R.id.tvInfMore).performClick();
        next(AddPersonalInfOtherActivity.class);
        page.pause().stop().restart().start().resume(); // back from that screen: the page reloads
        awaitCalls();
        assertTrue(((TextView) details.findViewById(R.id.tvUserName)).getText().toString().contains("小红"));
        assertEquals(2, ((TabLayout) details.findViewById(R.id.tl_mall)).getTabCount());
    }

    @Test
    public void recommendedUsersPopUpLikes() throws Exception {
        profile("男");
        String her = member("女", "小红");
        MainActivity main = home();
        until(() -> shown(ActivityFXDialog.class) != null);
        RecyclerView cards = shown(ActivityFXDialog.class).findViewById(R.id.recyclerView);
        row(cards, 0, R.id.lyCollect).performClick();
        until(() -> callUnchecked("heartBeat", "userId", userId, "statusCode", "1").getAsJsonObject("result").getAsJsonArray("userInfos").size() == 1);
    }

    @Test
    public void quickMenuFaceMatchNeedsMembership() throws Exception {
        profile("男");
        member("女", "小红");
        MainActivity main = home();
        main.findViewById(R.id.txtLeft).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.title_list);
        row(items, 0, R.id.lyItem).performClick();
        Dialog gate = shown(CommomDialog.class);
        assertTrue(dialogText(gate).contains("付费会员"));
        gate.findViewById(R.id.submit).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").contains("payVip"));
    }

    @Test
    public void blockAUserFromTheDetails() throws Exception {
        profile("男");
        String her = member("女", "小红");
        HomeDetailsActivity details = details(her);
        details.findViewById(R.id.imgOther).performClick();
        RecyclerView items = shown(CheckItemDialog.class).findViewById(R.id.recyclerView);
        row(items, 1, R.id.text_one).performClick();
        shown(CommomDialog.class).findViewById(R.id.submit).performClick();
        until(() -> callUnchecked("freeBlackList", "userId", userId).getAsJsonObject("result").getAsJsonArray("blackList").size() == 1);
    }

    @Test
    public void paidServicesAskToBuy() throws Exception {
        profile("男");
        String her = member("女", "小红");
        HomeDetailsActivity details = details(her);
        details.findViewById(R.id.tvCheck).performClick();
        assertTrue(dialogText(shown(CommomDialog.class)).contains("需要购买上线服务"));
        shown(CommomDialog.class).dismiss();
        details.findViewById(R.id.tvYue).performClick();
        assertTrue(dialogText(shown(CommomDialog.class)).contains("需要购买平台帮约服务"));
    }

    @Test
    public void startUpAdOpensTheActivitiesTab() throws Exception {
        PreferenceUtils.commit("userId", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog ad = shown(AdDialog.class);
        ad.findViewById(R.id.ly).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(ad.isShowing());
    }

    @Test
    public void giftBarrageTicksOnHome() throws Exception {
        profile("男");
        String her = member("女", "小红");
        server.store.recordGift(userId, her, "玫瑰", 2, 20);
        MainActivity main = home();
        TextSwitcher ticker = main.findViewById(R.id.teSwitcher);
        until(() -> ((TextView) ticker.getCurrentView()).getText().toString().contains("玫瑰 x2"));
    }

    @Test
    public void chatWithTheUserOpensTheConversation() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.imgSay).performClick();
        until(() -> {
            Intent chat = shadowOf(app).peekNextStartedActivity();
            return chat != null && chat.getData() != null && her.equals(chat.getData().getQueryParameter("targetId"));
        });
    }

    @Test
    public void certificationsNeedTheOwnOne() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.tvIsEd).performClick();
        assertTrue(dialogText(shown(Commom2Dialog.class)).contains("基于平台公平原则"));
    }

    @Test
    public void reportAUserNeedsAType() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.imgOther).performClick();
        row(shown(CheckItemDialog.class).findViewById(R.id.recyclerView), 0, R.id.text_one).performClick();
        InformActivity report = next(InformActivity.class);
        report.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void morePhotosOfTheUser() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.tvPictureMore).performClick();
        assertEquals(her, next(AllPictureActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void guestBrowsesTheChosenSex() throws Exception {
        PreferenceUtils.commit("userId", null);
        PreferenceUtils.commit("ykSex", "女");
        member("女", "小红");
        member("男", "小明");
        MainActivity main = home();
        assertTrue(names(main.findViewById(R.id.recyclerView)).contains("小明"));
        assertFalse(names(main.findViewById(R.id.recyclerView)).contains("小红"));
        assertEquals(View.GONE, main.findViewById(R.id.lyMore).getVisibility());
    }

    @Test
    public void quickMenuShakeFindsSomeoneToOpen() throws Exception {
        profile("男");
        String her = member("女", "小红");
        MainActivity main = home();
        main.findViewById(R.id.txtLeft).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.title_list), 1, R.id.lyItem).performClick();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        next(HomeSharkActivity.class);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{20, 9.8f, 5}).build());
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        SharkOffActivity found = next(SharkOffActivity.class);
        row(found.findViewById(R.id.recyclerView), 0, R.id.ly).performClick();
        String first = ((SharkOffEnityNew.ResultBean.UserInfosBean) ((List<?>) found.getIntent().getSerializableExtra("userInfoBeans")).get(0)).getId();
        assertEquals(first, next(HomeDetailsActivity.class).getIntent().getStringExtra("userId"));
        awaitCalls();
    }

    @Test
    public void quickMenuFaceMatchForMembers() throws Exception {
        server.store.setVip(userId, "2", System.currentTimeMillis() + 86400000L, 0);
        profile("男");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txtLeft).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.title_list), 0, R.id.lyItem).performClick();
        next(HomeFaceActivity.class);
    }

    @Test
    public void quickMenuMatchmakerApplicationForLifetimeMembers() throws Exception {
        server.store.setVip(userId, "3", 0, 0);
        profile("男");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txtLeft).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.title_list), 2, R.id.lyItem).performClick();
        next(BeComeHNActivity.class).findViewById(R.id.tvSubmit).performClick();
        until(() -> shownDialog() instanceof Commom2Dialog);
        assertEquals("您已提交申请，请等待审核", call("beingBanner", "userId", userId).get("message").getAsString());
    }

    @Test
    public void giftOpensThePayPage() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.imgPresent).performClick();
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("url");
        assertTrue(url.startsWith("#/pages/paygift/paygift?userId=" + userId + "&isomerismId=" + her));
    }

    @Test
    public void fullProfileAndStandardOfTheUser() throws Exception {
        profile("男");
        String her = member("女", "小红");
        String him = member("女", "小芳");
        call("updateSpouseStandard", "userId", her, "ageScope", "25-35", "drink", "2", "smoke", "1");
        HomeDetailsActivity details = details(her);
        details.findViewById(R.id.tvInfMore).performClick();
        assertEquals(3, next(AddPersonalInfOtherActivity.class).getIntent().getIntExtra("type", 0));
        details.findViewById(R.id.tvAreaMore).performClick();
        ChooseMateOtherActivity standard = next(ChooseMateOtherActivity.class);
        until(() -> ((TextView) standard.findViewById(R.id.etAge)).getText().toString().equals("25-35"));
        assertEquals("偶尔", ((TextView) standard.findViewById(R.id.tvDrink)).getText().toString());
        assertEquals("从不", ((TextView) standard.findViewById(R.id.tvSmoke)).getText().toString());
        // A member who saved no standard: the screen stays up, drink and smoke keep the layout's texts.
        details(him).findViewById(R.id.tvAreaMore).performClick();
        ChooseMateOtherActivity none = next(ChooseMateOtherActivity.class);
        until(() -> ((TextView) none.findViewById(R.id.tvConstellation)).getText().toString().equals("暂无"));
        assertEquals("", ((TextView) none.findViewById(R.id.tvDrink)).getText().toString());
        assertEquals("", ((TextView) none.findViewById(R.id.tvSmoke)).getText().toString());
    }

    @Test
    public void shareAProfile() throws Exception {
        profile("男");
        String her = member("女", "小红");
        details(her).findViewById(R.id.imgShare).performClick();
        assertTrue(shownDialog() != null);
    }

    @Test
    public void albumPhotoOpensFullScreen() throws Exception {
        profile("男");
        String her = member("女", "小红");
        call("uploadPhoto", "userId", her, "imageUrl", "seed/a.png;seed/b.png");
        HomeDetailsActivity details = details(her);
        RecyclerView album = details.findViewById(R.id.recyclerView);
        until(() -> rows(album).size() == 2);
        row(album, 1, R.id.img).performClick();
        assertEquals(1, next(PhotoActivity.class).getIntent().getIntExtra("checkItem", 0));
    }

    @Test
    public void guestsSeeThreePagesOnly() throws Exception {
        PreferenceUtils.commit("userId", null);
        PreferenceUtils.commit("ykSex", "男");
        for (int i = 0; i < 31; i++) {
            member("女", "游" + i);
        }
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int page = 2; page <= 3; page++) {
            int rows = page * 10;
            list.scrollToPosition(rows(list).size());
            until(() -> rows(list).size() == rows);
        }
        list.scrollToPosition(rows(list).size());
        until(() -> "抱歉，游客只能查看这么多数据，想查看更多！请注册登录....".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, rows(list).size());
    }

    @Test
    public void certificationDetailsOfTheUser() throws Exception {
        profile("男");
        String her = member("女", "小红");
        HomeDetailsActivity details = details(her);
        details.findViewById(R.id.tvIsIdCard).performClick();
        until(() -> shown(Commom2Dialog.class) != null && dialogText(shown(Commom2Dialog.class)).contains("身份"));
    }

    @Test
    public void filterSearchResultsLikeAndOpen() throws Exception {
        profile("男");
        String her = member("女", "小紫");
        call("updateUserInfo", "userId", her, "weight", "60", "maritalStatus", "1");
        call("updateUserInfo", "userId", member("女", "小紫二"), "weight", "60", "maritalStatus", "2");
        call("updateUserInfo", "userId", member("女", "小紫三"), "weight", "45", "maritalStatus", "1");
        PreferenceUtils.commit("vip", "2");
        home().findViewById(R.id.txtSetting).performClick();
        HomeScreenActivity screen = next(HomeScreenActivity.class);
        type(screen, R.id.etAddress, "小紫");
        ((TextView) screen.findViewById(R.id.tvHouse)).setText("未认证");
        ((TextView) screen.findViewById(R.id.tvWeight)).setText("55-65");
        screen.findViewById(R.id.tvMarried).performClick();
        MoneyJobsTest.pick(screen, 1);
        screen.findViewById(R.id.tvScreen).performClick();
        ScreenListActivity result = next(ScreenListActivity.class);
        RecyclerView list = result.findViewById(R.id.recyclerView);
        until(() -> rows(list).size() > 0);
        assertEquals(1, rows(list).size());
        row(list, 0, R.id.lyCollect).performClick();
        until(() -> callUnchecked("heartBeat", "userId", userId, "statusCode", "1").getAsJsonObject("result").getAsJsonArray("userInfos").size() == 1);
        row(list, 0, R.id.lyHome).performClick();
        assertEquals(her, next(HomeDetailsActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void screenListShowsTheListHandedIn() throws Exception {
        profile("男");
        member("女", "小红");
        member("女", "小橙");
        List<HomeList.ResultBean.UserInfoListBean> users = new Gson().fromJson(
                call("searchUser", "userId", userId, "userName", "小橙"), HomeList.class).getResult().getUserList();
        ScreenListActivity.startAction(host, users);
        RecyclerView list = next(ScreenListActivity.class).findViewById(R.id.recyclerView);
        awaitCalls();
        assertEquals(java.util.Collections.singletonList("小橙"), names(list));
    }

    HomeDetailsActivity details(String id) throws Exception {
        HomeDetailsActivity.startAction(host, id);
        HomeDetailsActivity details = next(HomeDetailsActivity.class);
        until(() -> ((TextView) details.findViewById(R.id.tvUserName)).getText().length() > 0);
        return details;
    }

    @Test
    public void browseOppositeSex() throws Exception {
        profile("男");
        member("女", "小红");
        member("男", "小明");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        until(() -> rows(list).size() > 0);
        assertTrue(names(list).contains("小红"));
        assertFalse(names(list).contains("小明"));
    }
}
