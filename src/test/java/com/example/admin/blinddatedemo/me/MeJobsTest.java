package com.example.admin.blinddatedemo.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.admin.blinddatedemo.AppTest;
import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.ActivityScanerCode;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyBlacklistActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyContentActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyGiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyOrderActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyUserActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyVisiterActivity;
import com.example.admin.blinddatedemo.ui.dialog.MyItemDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's jobs (JOBS.md section 6), from MainActivity's tab 4 against the server replacement. */
public class MeJobsTest extends AppTest {

    static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";
    MainActivity main;

    /** Keeps the member's UserBean the way LoginActivity keeps it after login. */
    @Before
    public void keepUser() throws Exception {
        JsonObject login = call("login", "phone", PreferenceUtils.getValue("phone", ""), "password", PASSWORD);
        MySharedPreferences.setData(UserBean.sharedPreferences, new Gson().fromJson(login, UserBean.class));
    }

    /** Another registered member with a nickname; returns the id. */
    static String member(String nickname) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", PASSWORD);
        String id = call("login", "phone", phone, "password", PASSWORD).getAsJsonObject("result")
                .getAsJsonObject("userInfo").get("id").getAsString();
        call("updateUserInfo", "userId", id, "nickname", nickname);
        return id;
    }

    /** The Me tab (4) of the main screen, once its profile answer has arrived. */
    View openMe() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        until(() -> "1".equals(PreferenceUtils.getValue("isVip", "")));
        return main.findViewById(R.id.tvIsIdCard).getRootView();
    }

    /** Picks entry i of the more menu (MyItemDialog) on the Me tab. */
    void menu(int i) throws Exception {
        openMe();
        main.findViewById(R.id.imgMore).performClick();
        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof MyItemDialog);
        child(dialog.findViewById(R.id.recyclerView), i, R.id.ly).performClick();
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
        until(() -> q("applyActivity", "userId", userId).toString().contains("\"signStatus\":\"1\""));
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
        AlertDialog ask = (AlertDialog) shownDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        child(list.findViewById(R.id.recyclerView), 0, R.id.tv_pj).performClick();
        ask = (AlertDialog) shownDialog();
        findEdit(ask).setText("很好");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> q("addGoodsComment", "userId", userId, "goodsId", order, "content", "再评").get("message").getAsString().equals("您已评价过"));
        child(list.findViewById(R.id.recyclerView), 0, R.id.tv_wl).performClick();
        assertTrue(started(WebActivity.class).getExtras().toString().contains("logistics/" + order));
    }

    /** call(...) for use inside until(...). */
    static JsonObject q(String name, String... kv) {
        try {
            return call(name, kv);
        } catch (Exception e) {
            throw new RuntimeException(e);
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
