package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.admin.blinddatedemo.application.MyApplication;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineDetailActivity2;
import com.example.admin.blinddatedemo.ui.activity.dy.DyOfflineOneActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAddressActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyContentActivity;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DyLineOnFragment;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DyOffLineFragment;
import com.example.admin.blinddatedemo.ui.fragment.dynamic.DySplendidFragment;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.PrefectureFragment;
import com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureNearFramgment;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import server.Sms;

/** Dynamics (专区 tab → 动态) and the 活动 tab, reached from MainActivity as a member does, against the server replacement. */
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location")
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

    /**
     * Its fragments leave the EventBus, as when the app closes; first the server answers still under way are
     * handed to their screens, so that none reaches the next test's looper after these views are gone.
     */
    @After
    public void closeMain() throws Exception {
        awaitCalls();
        controller.pause().stop().destroy();
        MyApplication.lat = MyApplication.lnt = 0;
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
        call("register", "phone", phone, "password", PASSWORD, "code", Sms.code(server, phone));
        String id = call("login", "phone", phone, "password", PASSWORD).getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
        certify(id, sex, 2);
        return id;
    }

    private void tab(int position) {
        main.onTabSelected(position);
        for (int frame = 0; frame < 20; frame++) { // the frames drawn while the pages move to the tab
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ((ViewPager) main.findViewById(R.id.viewPager)).computeScroll();
        }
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

    /** The gift with its comments, a like kept by the server, the rules. */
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

    /** The free gift goes to an address picked on MyAddressActivity; the page then shows it taken. */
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
        assertTrue(call("getOnLineGoods", "userId", userId).getAsJsonObject("result").has("orderId"));
    }

    /** The gift's comment page (type 3) lists the comments and likes one; it adds a comment, an empty one is refused on the screen. */
    @Test
    public void giftComments() throws Exception {
        String her = member("女");
        call("addComment", "userId", her, "composeId", "1", "comment", "好看", "type", "3");
        call("addComment", "userId", her, "composeId", "1", "comment", "喜欢", "type", "3");
        tab(3);
        View page = fragment(DyLineOnFragment.class).getView();
        until(() -> text(page, R.id.tvTitle).length() > 0);
        page.findViewById(R.id.lyMore).performClick();
        DyOfflineOneActivity comments = next(DyOfflineOneActivity.class);
        RecyclerView list = comments.findViewById(R.id.recyclerView2);
        until(() -> list.isShown() && list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.imgGoods).performClick();
        until(() -> text(list.getChildAt(0), R.id.tvGoodNumber).equals("1"));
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

    /** Moments list, a like kept by the server, the moment's page (type 5) and the share page. */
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

    /** Offline activities in the 活动 tab; sign-up leads to the paid page, a closed one refuses; the detail page likes. */
    @Test
    public void offlineActivities() throws Exception {
        View page = page(1, DyOffLineFragment.class);
        View open = row(page, R.id.recyclerView, 0);
        assertEquals("周末户外徒步交友", text(open, R.id.tvTitle));
        open.findViewById(R.id.tvType).performClick();
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").contains("payActivity?userId=" + userId + "&activityId=1"));
        row(page, R.id.recyclerView, 2).findViewById(R.id.tvType).performClick();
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

    /** A free activity's sign-up on its pay page is recorded; the page's Activitysignup step closes the screen. */
    @Test
    public void freeActivitySignUpIsRecorded() throws Exception {
        row(page(1, DyOffLineFragment.class), R.id.recyclerView, 0).findViewById(R.id.tvType).performClick();
        WebActivity web = next(WebActivity.class);
        assertTrue(webRoute(web, "Activitysignup").startsWith("/pages/payActivity/payActivity?userId=" + userId + "&activityId=1&"));
        JsonObject free = call("payActivity", "userId", userId, "activityId", "1").getAsJsonObject("result").getAsJsonArray("items")
                .get(0).getAsJsonObject();
        assertEquals("0", free.get("price").getAsString());
        assertEquals("1", call("payActivity", "userId", userId, "activityId", "1", "item", free.get("id").getAsString())
                .getAsJsonObject("result").get("activityId").getAsString());
        navigate(web, "xqrj://Activitysignup?activityId=1");
        assertEquals("报名成功", toast());
        assertTrue(web.isFinishing());
        assertEquals(1, call("applyActivity", "userId", userId).getAsJsonObject("result").getAsJsonArray("allInfo").size());
    }

    /** Share: the member's invitation page, whose share button hands the page's link to the share board. */
    @Test
    public void invitationPageSharesItsLink() throws Exception {
        row(page(2, DySplendidFragment.class), R.id.recyclerView, 0).findViewById(R.id.tvShare).performClick();
        WebActivity web = next(WebActivity.class);
        assertTrue(webRoute(web, "xqrj://sharedisplay?jsonstr=").startsWith("/pages/sharedisplay/sharedisplay?referrerId=" + userId + "&nickname="));
        JsonObject invitation = call("sharedisplay", "referrerId", userId).getAsJsonObject("result"), bean = new JsonObject();
        for (String key : new String[]{"pageurl", "iconurl", "title"}) {
            bean.add(key, invitation.get(key));
        }
        assertTrue(navigate(web, "xqrj://sharedisplay?jsonstr=" + URLEncoder.encode(bean.toString(), "UTF-8")));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        shadowOf((AlertDialog) shownDialog()).clickOnItem(0);
        String shared = shadowOf(app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.endsWith("\n" + invitation.get("pageurl").getAsString()));
        assertTrue(shared.contains("#/pages/sharedisplay/sharedisplay?referrerId=" + userId));
    }

    /** An enrolled activity (only the server's test hook enrolls) opens from MyContentActivity. */
    @Test
    public void myEnrolledActivity() throws Exception {
        server.store.enroll(userId, "1");
        MyContentActivity.startAction(main);
        MyContentActivity mine = next(MyContentActivity.class);
        row(mine.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        DyOfflineDetailActivity2 detail = next(DyOfflineDetailActivity2.class);
        until(() -> text(detail.getWindow().getDecorView(), R.id.tvTitle).equals("周末户外徒步交友"));
    }

    // ---- 动态 in the 专区 tab ----

    /** The app opened anew, so that its lists load what was seeded meanwhile. */
    private View dynamics() throws Exception {
        closeMain();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tab(1);
        ((ViewPager) fragment(com.example.admin.blinddatedemo.ui.fragment.prefecture.PrefectureFragment.class).getView()
                .findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return fragment(com.example.admin.blinddatedemo.ui.fragment.prefecture.dynamic.DynamicFragment.class).getView();
    }

    private static String first(String list, String field) throws Exception {
        return call("listAllDynamic", "userId", list.split(",")[0], "statusCode", list.split(",")[1]).getAsJsonObject("result")
                .getAsJsonArray("dynamic").get(0).getAsJsonObject().get(field).getAsString();
    }

    /** All dynamics; a like kept by the server, same-sex refused; the poster's profile; the share page. */
    @Test
    public void browseDynamics() throws Exception {
        String her = member("女"), him = member("男");
        call("pushDynamic", "userId", him, "content", "他的动态", "typeCode", "1");
        call("pushDynamic", "userId", her, "content", "她的动态", "typeCode", "1");
        View page = dynamics();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvContent).equals("她的动态"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.imgGood).performClick();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvGood).equals("1"));
        assertEquals("1", first(userId + ",1", "praiseStatus"));
        row(page, R.id.recyclerView, 1).findViewById(R.id.imgGood).performClick();
        assertEquals("同性不能互动", toast());
        row(page, R.id.recyclerView, 0).findViewById(R.id.imgHead).performClick();
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(her, profile.getStringExtra("userId"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.tvShare).performClick();
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").contains("sharedisplay?referrerId=" + userId));
    }

    /** A text dynamic published from the list, which then shows it; an empty one is refused. */
    @Test
    public void publishDynamic() throws Exception {
        View page = dynamics();
        page.findViewById(R.id.tvIssue).performClick();
        com.example.admin.blinddatedemo.ui.activity.IssueActivity issue = next(com.example.admin.blinddatedemo.ui.activity.IssueActivity.class);
        issue.findViewById(R.id.txtSetting).performClick();
        until(() -> "动态内容不能为空".equals(toast()));
        type(issue, R.id.etContent, "今天天气很好");
        issue.findViewById(R.id.txtSetting).performClick();
        until(issue::isFinishing);
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvContent).equals("今天天气很好"));
        assertEquals("今天天气很好", first(userId + ",5", "content"));
    }

    /** A dynamic's comments - add one, reply to it; the own dynamic is deleted from its menu. */
    @Test
    public void dynamicComments() throws Exception {
        call("pushDynamic", "userId", userId, "content", "我的动态", "typeCode", "1");
        View page = dynamics();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvContent).equals("我的动态"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.tvSay).performClick();
        com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity detail = next(com.example.admin.blinddatedemo.ui.activity.DyCommentOneActivity.class);
        View root = detail.getWindow().getDecorView();
        detail.findViewById(R.id.tvSend).performClick();
        assertEquals("内容不能为空", toast());
        type(detail, R.id.etSay, "第一条评论");
        detail.findViewById(R.id.tvSend).performClick();
        until(() -> text(root, R.id.tvCommentNumber).equals("评论（1)"));

        row(root, R.id.recyclerView2, 0).findViewById(R.id.ly).performClick();
        com.example.admin.blinddatedemo.ui.activity.DyCommentTwoActivity replies = next(com.example.admin.blinddatedemo.ui.activity.DyCommentTwoActivity.class);
        type(replies, R.id.etSay, "回复一下");
        replies.findViewById(R.id.tvSend).performClick();
        until(() -> ((RecyclerView) replies.findViewById(R.id.recyclerView2)).getAdapter().getItemCount() > 0);

        detail.findViewById(R.id.txtSetting).performClick();
        row(shownDialog().getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.text_one).performClick();
        until(detail::isFinishing);
        assertEquals(0, call("listAllDynamic", "userId", userId, "statusCode", "5").getAsJsonObject("result").getAsJsonArray("dynamic").size());
    }

    /** My dynamics from 我的 (tvDy), their messages and the commented dynamic; one of two own dynamics is deleted there, 专区 lists the other. */
    @Test
    public void myDynamicsAndMessages() throws Exception {
        String her = member("女");
        call("pushDynamic", "userId", userId, "content", "另一条", "typeCode", "1");
        call("pushDynamic", "userId", userId, "content", "我的心情", "typeCode", "1");
        String id = first(userId + ",5", "id");
        call("addComment", "userId", her, "composeId", id, "type", "1", "comment", "真好");
        dynamics();
        tab(4);
        fragment(com.example.admin.blinddatedemo.ui.fragment.me.MeFragment.class).getView().findViewById(R.id.tvDy).performClick();
        com.example.admin.blinddatedemo.ui.activity.me.MyDyActivity mine = next(com.example.admin.blinddatedemo.ui.activity.me.MyDyActivity.class);
        View list = mine.getWindow().getDecorView();
        until(() -> text(row(list, R.id.recyclerView, 0), R.id.tvContent).equals("我的心情"));

        mine.findViewById(R.id.txtSetting).performClick();
        com.example.admin.blinddatedemo.ui.activity.me.MyDyMessageActivity messages = next(com.example.admin.blinddatedemo.ui.activity.me.MyDyMessageActivity.class);
        row(messages.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        until(() -> { ShadowLooper.idleMainLooper(); return shadowOf(app).peekNextStartedActivity() != null; });
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("我的心情", ((com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic.ResultBean.DynamicBean)
                detail.getSerializableExtra("dynamicBean")).getContent());

        row(list, R.id.recyclerView, 0).findViewById(R.id.tvText).performClick();
        confirm();
        until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
        assertEquals(1, call("listAllDynamic", "userId", userId, "statusCode", "5").getAsJsonObject("result").getAsJsonArray("dynamic").size());
        awaitCalls();
        tab(1);
        RecyclerView all = fragment(com.example.admin.blinddatedemo.ui.fragment.prefecture.dynamic.DynamicFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(new Gson().toJson(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData()).contains("另一条"));
    }

    // ---- 专区 tab ----

    /** The prefecture cards of the 专区 tab; a card opens its members, who are the server's members of that prefecture. */
    @Test
    public void prefectureCards() throws Exception {
        String her = member("女");
        call("updateUserInfo", "userId", her, "prefecture", "1", "nickname", "小美");
        tab(1);
        View page = fragment(com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureFriendFragment2.class).getView();
        View card = row(page, R.id.recyclerView, 0);
        assertEquals("海归专区", text(card, R.id.tvText));
        card.performClick();
        com.example.admin.blinddatedemo.ui.activity.ScreenListActivity members = next(com.example.admin.blinddatedemo.ui.activity.ScreenListActivity.class);
        assertEquals("海归专区", text(members.getWindow().getDecorView(), R.id.txtTitle));
        until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) members.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
    }

    /** The showcase of prefectures (nothing in the code opens it, so started directly); a card opens its members. */
    @Test
    public void prefectureShowcase() throws Exception {
        com.example.admin.blinddatedemo.ui.activity.prefecture.PrefectureBoutiqueActivity.startAction(main);
        com.example.admin.blinddatedemo.ui.activity.prefecture.PrefectureBoutiqueActivity showcase =
                next(com.example.admin.blinddatedemo.ui.activity.prefecture.PrefectureBoutiqueActivity.class);
        View card = row(showcase.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertEquals("海归专区", text(card, R.id.tvText));
        card.performClick();
        assertEquals("1", next(com.example.admin.blinddatedemo.ui.activity.ScreenListActivity.class).getIntent()
                .getSerializableExtra("map").toString().replaceAll(".*prefectureId=(\\d+).*", "$1"));
    }

    /** The forum (nothing in the code shows it, so put on the tab host directly) lists posts, likes one and posts through IssueActivity type 1; a post without title is refused. */
    @Test
    public void forum() throws Exception {
        String her = member("女");
        call("pushForum", "userId", her, "title", "周末去哪儿", "content", "求推荐");
        com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureForumgment forum = new com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureForumgment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forum).commitNow();
        View page = forum.getView();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvForumTitle).equals("周末去哪儿"));
        row(page, R.id.recyclerView, 0).findViewById(R.id.imgGood).performClick();
        until(() -> text(row(page, R.id.recyclerView, 0), R.id.tvGood).equals("1"));

        page.findViewById(R.id.tvIssue).performClick();
        com.example.admin.blinddatedemo.ui.activity.IssueActivity issue = next(com.example.admin.blinddatedemo.ui.activity.IssueActivity.class);
        type(issue, R.id.etContent, "内容");
        issue.findViewById(R.id.txtSetting).performClick();
        assertEquals("标题不能为空", toast());
        type(issue, R.id.etTitle, "我的帖子");
        issue.findViewById(R.id.txtSetting).performClick();
        until(issue::isFinishing);
        assertEquals("我的帖子", call("listForum", "userId", userId).getAsJsonObject("result").getAsJsonArray("hlForums")
                .get(0).getAsJsonObject().get("title").getAsString());
    }

    /** The red list (nothing in the code shows it, so put on the tab host directly); ranking a member who is not listed leads to the paid page. */
    @Test
    public void redList() throws Exception {
        member("女");
        com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureFriendFragment red = new com.example.admin.blinddatedemo.ui.fragment.prefecture.PrrfectureFriendFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, red).commitNow();
        View page = red.getView();
        row(page, R.id.recyclerView, 0);
        page.findViewById(R.id.imgGetTop).performClick();
        until(() -> { ShadowLooper.idleMainLooper(); return shadowOf(app).peekNextStartedActivity() != null; });
        assertTrue(next(WebActivity.class).getIntent().getStringExtra("url").startsWith("#/pages/payTopRank/payTopRank?userId=" + userId));
    }

    // ---- location upload and 附近人 ----

    /** A GPS fix at lat,lng for the device, taken by MainActivity on its next resume. */
    private void locate(double lat, double lng) {
        ShadowAMapLocationClient.setPosition(lat, lng);
        controller.pause().resume();
    }

    private static com.google.gson.JsonArray around(String center, String filter) throws Exception {
        return call("datasearch/around", "center", center, "radius", "1000", "filter", filter).getAsJsonObject("result").getAsJsonArray("datas");
    }

    /** A resume without a fix uploads nothing; with one, the member's row in the location table holds it. */
    @Test
    public void locationUpload() throws Exception {
        ShadowLooper.idleMainLooper();
        assertEquals(0, around("116.4,39.9", "userId:" + userId).size());
        locate(39.9, 116.4);
        until(() -> MyApplication.lat == 39.9);
        for (long end = System.currentTimeMillis() + 10000; around("116.4,39.9", "userId:" + userId).size() == 0; Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        JsonObject row = around("116.4,39.9", "userId:" + userId).get(0).getAsJsonObject();
        assertEquals("116.4,39.9", row.get("_location").getAsString());
        assertEquals("男", row.get("sex").getAsString());
    }

    /** Women whose rows lie near the member's fix are listed on the 附近人 tab, nearest first with the distance; a man is not; a row opens the profile. */
    @Test
    public void nearbyPeople() throws Exception {
        String[][] people = {{member("女"), "小丽", "女", "39.9045"}, {member("男"), "小明", "男", "39.9009"}, {member("女"), "小美", "女", "39.9027"}};
        for (String[] p : people) {
            call("datamanage/data/update", "key", "YOUR_AMAP_KEY", "tableid", "YOUR_TABLE_ID", "data", String.format(
                    "{\"_id\":\"%s\",\"userId\":\"%1$s\",\"userName\":\"%s\",\"sex\":\"%s\",\"_location\":\"116.4,%s\"}", (Object[]) p));
        }
        locate(39.9, 116.4);
        tab(1);
        ((TabLayout) fragment(PrefectureFragment.class).getView().findViewById(R.id.tl_mall)).getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        View page = fragment(PrrfectureNearFramgment.class).getView();
        until(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        assertTrue("the list has room on the page", page.findViewById(R.id.recyclerView).getHeight() > 0);
        assertEquals("小美", text(row(page, R.id.recyclerView, 0), R.id.tvName));
        assertEquals("300m", text(row(page, R.id.recyclerView, 0), R.id.tvJL));
        assertEquals("小丽", text(row(page, R.id.recyclerView, 1), R.id.tvName));
        assertNotNull("the map markers' icon, from the 3dmap jar's assets", com.amap.api.maps.model.BitmapDescriptorFactory.defaultMarker());
        row(page, R.id.recyclerView, 0).findViewById(R.id.ly).performClick();
        assertEquals(HomeDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
