package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity2;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineOneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyContentActivity;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DyLineOnFragment;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DyOffLineFragment;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DySplendidFragment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Dynamics (专区 tab → 动态) and the 活动 tab, reached from MainActivity as a member does, against the server replacement. */
public class DynamicsJobsTest extends AppTest {

    private static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The member gets a sex (identity check), is kept the way LoginActivity keeps it, then the tab host opens. */
    @Before
    public void openMain() throws Exception {
        certify(userId, "男", 1);
        UserBean user = new Gson().fromJson(call("login", "phone", PreferenceUtils.getValue("phone", ""), "password", PASSWORD), UserBean.class);
        MySharedPreferences.setData(UserBean.sharedPreferences, user);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Its fragments leave the EventBus, as when the app closes. */
    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    private static int ids = 0;

    private static void certify(String id, String sex, int n) throws Exception {
        String no = String.format("110101199001%02d%03d", n % 28 + 1, ++ids);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (no.charAt(i) - '0') * w[i];
        }
        call("idenAuthentication", "userId", id, "name", "测试", "sex", sex, "age", "30", "idCardNum", no + "10X98765432".charAt(s % 11));
    }

    /** Another member of the given sex, registered through the server's API; returns the id. */
    private static String member(String sex) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", PASSWORD);
        String id = call("login", "phone", phone, "password", PASSWORD).getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
        certify(id, sex, 2);
        return id;
    }

    private void tab(int position) {
        main.onTabSelected(position);
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the conversation list that every tab change starts
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return fragment(main.getSupportFragmentManager(), type);
    }

    /** The item view at the position of a list, laid out the way the screen shows it. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        try {
            until(() -> {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
                return list.findViewHolderForAdapterPosition(position) != null;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int comments() throws Exception {
        return call("listComments", "composeId", "1", "type", "3").getAsJsonObject("result").getAsJsonArray("commentList").size();
    }

    private static void confirm() {
        Dialog d = shownDialog();
        assertNotNull(d);
        d.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- 活动 tab ----

    /** D11, D13, D14 inline, G8: the gift with its comments, a like kept by the server, the rules. */
    @Test
    public void onlineGiftPage() throws Exception {
        String other = member("女");
        call("addComment", "userId", other, "composeId", "1", "type", "3", "comment", "很实用");
        int n = comments();
        tab(3);
        View page = fragment(DyLineOnFragment.class).getView();
        until(() -> text(page, R.id.tvCommentNumber).equals("评论（" + n + ")"));
        assertEquals("情侣保温杯一对", text(page, R.id.tvTitle));
        assertEquals("很实用", text(row(page, R.id.recyclerView2, 0), R.id.tvContent));

        int likes = Integer.parseInt(text(page, R.id.tvGoodNumber).replaceAll("\\D", ""));
        page.findViewById(R.id.lyGood).performClick();
        until(() -> text(page, R.id.tvGoodNumber).equals("点赞 " + (likes + 1)));
        assertEquals("1", call("getOnLineGoods", "userId", userId).getAsJsonObject("result").get("thumpUpStatus").getAsString());

        until(() -> { ShadowLooper.idleMainLooper(); return true; });
        page.findViewById(R.id.lyHelp).performClick();
        Dialog help = shownDialog();
        assertTrue(((TextView) help.findViewById(R.id.text)).getText().length() > 0);
    }

    /** D12: the free gift goes to an address picked on MyAddressActivity; the page then shows it taken. */
    @Test
    public void claimFreeGift() throws Exception {
        call("saveAddressInfo", "userId", userId, "name", "张三", "phone", "13800000000", "province", "北京市", "city", "北京市",
                "area", "东城区", "detailedAddress", "一号", "defaultAddress", "1");
        tab(3);
        View page = fragment(DyLineOnFragment.class).getView();
        until(() -> text(page, R.id.tvGet).equals("免费领取"));
        page.findViewById(R.id.tvGet).performClick();
        MyAddressActivity pick = next(MyAddressActivity.class);
        row(pick.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        confirm();
        until(() -> text(page, R.id.tvGet).equals("已领取"));
        assertEquals("礼品领取成功，请注意查收", toast());
    }

    /** D14: the gift's comment page (type 3) adds a comment; an empty one is refused on the screen. */
    @Test
    public void giftComments() throws Exception {
        tab(3);
        View page = fragment(DyLineOnFragment.class).getView();
        until(() -> text(page, R.id.tvTitle).length() > 0);
        page.findViewById(R.id.lyMore).performClick();
        DyOfflineOneActivity comments = next(DyOfflineOneActivity.class);
        int n = comments();
        comments.findViewById(R.id.tvSend).performClick();
        assertEquals("内容不能为空", toast());
        type(comments, R.id.etSay, "想要");
        comments.findViewById(R.id.tvSend).performClick();
        until(() -> text(comments.getWindow().getDecorView(), R.id.tvCommentNumber).equals("评论（" + (n + 1) + ")"));
        assertEquals("想要", call("listComments", "composeId", "1", "type", "3").getAsJsonObject("result")
                .getAsJsonArray("commentList").get(0).getAsJsonObject().get("content").getAsString());
    }

    private View page(int position, Class<? extends Fragment> type) throws InterruptedException {
        tab(3);
        ((ViewPager) fragment(com.example.admin.blinddatedemo.ui.fragment.dynamic.DynamicFragment.class).getView().findViewById(R.id.viewPager))
                .setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        return fragment(type).getView();
    }

    /** D15: moments list, a like kept by the server, the moment's page (type 5) and the share page. */
    @Test
    public void splendidMoments() throws Exception {
        View page = page(2, DySplendidFragment.class);
        View first = row(page, R.id.recyclerView, 0);
        assertEquals("七夕单身派对精彩回顾", text(first, R.id.tvTitle));
        first.findViewById(R.id.imgGood).performClick();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvGood).equals("1"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.tvShare).performClick();
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").contains("sharedisplay"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        assertEquals(5, next(DyOfflineOneActivity.class).getIntent().getIntExtra("type", 0));
    }

    /** D16, D17: offline activities in the 活动 tab; sign-up leads to the paid page, a closed one refuses; the detail page likes. */
    @Test
    public void offlineActivities() throws Exception {
        View page = page(1, DyOffLineFragment.class);
        View open = row(page, R.id.recyclerView, 0);
        assertEquals("周末户外徒步交友", text(open, R.id.tvTitle));
        open.findViewById(R.id.tvType).performClick();
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").contains("payActivity?userId=" + userId + "&activityId=1"));
        row(page, R.id.recyclerView, 1).findViewById(R.id.tvType).performClick();
        assertNotNull(shownDialog());
        shownDialog().dismiss();

        row(page, R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        DyOfflineDetailActivity detail = next(DyOfflineDetailActivity.class);
        until(() -> text(detail.getWindow().getDecorView(), R.id.tvTitle).equals("周末户外徒步交友"));
        detail.findViewById(R.id.imgGood).performClick();
        until(() -> text(detail.getWindow().getDecorView(), R.id.tvGoodsNumber).equals("1"));
        assertEquals("1", call("showActivitiDetail", "userId", userId, "activityId", "1").getAsJsonObject("result")
                .getAsJsonObject("activityInfo").get("thumpUpStatus").getAsString());
        detail.findViewById(R.id.tvGet).performClick();
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").contains("payActivity"));
        detail.findViewById(R.id.txtSetting).performClick();
        assertEquals(4, next(DyOfflineOneActivity.class).getIntent().getIntExtra("type", 0));
    }

    /** D18: an enrolled activity (only the server's test hook enrolls) opens from MyContentActivity. */
    @Test
    public void myEnrolledActivity() throws Exception {
        server.store.enroll(userId, "1");
        MyContentActivity.startAction(main);
        MyContentActivity mine = next(MyContentActivity.class);
        row(mine.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        DyOfflineDetailActivity2 detail = next(DyOfflineDetailActivity2.class);
        until(() -> text(detail.getWindow().getDecorView(), R.id.tvTitle).equals("周末户外徒步交友"));
    }
}
