package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.admin.blinddatedemo.model.bean.PayGiftEnity;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.WHYEnity;
import com.example.admin.blinddatedemo.ui.activity.ConversationTest;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.InformActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.AllMessageActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MessageActivity;
import com.example.admin.blinddatedemo.ui.activity.me.WHActivity;
import com.example.admin.blinddatedemo.ui.dialog.ActivityFXDialog;
import com.example.admin.blinddatedemo.ui.dialog.AdDialog;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.GiftDialog;
import com.example.admin.blinddatedemo.ui.dialog.WXDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;
import server.Sms;

/** Chat (tab 2 聊天): two members of the server replacement exchange messages through the messaging replacement. */
public class ChatJobsTest extends AppTest {

    static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

    /** A new member with a nickname, a sex (through the identity check) and a WeChat id; its login answer. */
    JsonObject member(String nickname, String sex) throws Exception {
        String phone = String.format("1390000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", PASSWORD, "code", Sms.code(server, phone));
        String id = id(login(phone));
        call("updateUserInfo", "userId", id, "nickname", nickname, "wechatNum", nickname + "_wx", "headImage", "");
        String idCard = "110105199001" + String.format("%05d", phones);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) {
            s += (idCard.charAt(i) - '0') * w[i];
        }
        call("idenAuthentication", "userId", id, "name", nickname, "sex", sex, "age", "30", "idCardNum", idCard + "10X98765432".charAt(s % 11));
        return login(phone);
    }

    static JsonObject login(String phone) throws Exception {
        return call("login", "phone", phone, "password", PASSWORD);
    }

    static UserBean.ResultBean.UserInfoBean keep(JsonObject login) {
        UserBean bean = new Gson().fromJson(login, UserBean.class);
        MySharedPreferences.setData(UserBean.sharedPreferences, bean);
        PreferenceUtils.commit("userId", bean.getResult().getUserInfo().getId() + "");
        PreferenceUtils.commit("vip", bean.getResult().getUserInfo().getAssociatorType());
        return bean.getResult().getUserInfo();
    }

    /** Makes the member the app's current user the way LoginActivity does on login, and connects to the messaging service. */
    static String become(JsonObject login) {
        UserBean.ResultBean.UserInfoBean info = keep(login);
        RongIM.connect(info.getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        ShadowLooper.idleMainLooper();
        return info.getId() + "";
    }

    /** The private chat that the messaging kit opened (rong://…/conversation/private?targetId=…). */
    ConversationTest chat() throws InterruptedException {
        Intent[] chat = new Intent[1];
        until(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            chat[0] = started != null && started.getData() != null ? started : chat[0];
            return chat[0] != null;
        });
        assertEquals("/conversation/private", chat[0].getData().getPath());
        ActivityController<ConversationTest> controller = Robolectric.buildActivity(ConversationTest.class, chat[0]).setup();
        opened.add(controller);
        return controller.get();
    }

    ConversationTest openChat(String targetId, String title) throws InterruptedException {
        RongIM.getInstance().startPrivateChat(host, targetId, title);
        return chat();
    }

    /** The tab hosts and chats that a test opened: closed after it, as they stay on the app's event bus meanwhile. */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** The tab host as the app shows it after a login (the previous member's one closed, as a logout closes it). */
    MainActivity main(JsonObject login) {
        logOut();
        keep(login);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        Dialog ad = shownDialog();
        if (ad instanceof AdDialog || ad instanceof ActivityFXDialog) {
            ad.dismiss();
        }
        return main;
    }

    /** Closes the tab host, as a logout does. */
    void logOut() {
        for (ActivityController<?> controller : opened) {
            if (controller.get() instanceof MainActivity && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    @After
    public void close() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    static String id(JsonObject login) {
        return login.getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
    }

    /** The showing dialog of that type, once it shows (the last shown is not always on top: the tab host's own come too). */
    static Dialog shown(Class<? extends Dialog> type) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = type.isInstance(d) && d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    /** The visible view that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void send(ConversationTest chat, String text) {
        View root = screen(chat);
        ViewGroup bar = (ViewGroup) withText(root, "发送").getParent();
        ((TextView) bar.getChildAt(0)).setText(text);
        withText(root, "发送").performClick();
        ShadowLooper.idleMainLooper();
    }

    static void plugin(ConversationTest chat, String title) {
        if (withText(screen(chat), title) == null) {
            withText(screen(chat), "+").performClick();
        }
        withText(screen(chat), title).performClick();
    }

    /** Picks an item of the chat menu (ChatWin) under 更多. */
    static void menu(ConversationTest chat, String item) {
        chat.findViewById(R.id.txtSetting).performClick();
        PopupWindow win = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = win.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        ((View) withText(content, item).getParent()).performClick();
        assertTrue(!win.isShowing());
    }

    static String clipboard(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    static List<Message> history(String targetId) {
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId);
    }

    @Test
    public void receivedMessageShowsOnTheBadgeAndInTheConversationList() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男");
        become(b);
        ConversationTest chat = openChat(id(a), "小美");
        send(chat, "你好，小美");
        assertNotNull(withText(screen(chat), "你好，小美"));

        become(a);
        MainActivity main = main(a);
        until(() -> withText(main.findViewById(R.id.bottom_navigation_bar), "1") != null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        View list = main.findViewById(R.id.conversationlist);
        until(() -> withText(list, "小明") != null);
        assertNotNull(withText(list, "你好，小美"));

        ((View) withText(screen(main), "消息中心").getParent()).performClick();
        next(MessageActivity.class);
    }

    @Test
    public void chatMenuShowsProfileSetsGreetingReportsAndBlocks() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男");
        String bId = id(b);
        main(a);
        become(a);
        ConversationTest chat = openChat(bId, "小明");
        assertEquals("与小明聊天", ((TextView) chat.findViewById(R.id.txtTitle)).getText().toString());

        menu(chat, "查看资料");
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bId, profile.getStringExtra("userId"));

        menu(chat, "设置问候语");
        WHActivity greetings = next(WHActivity.class);
        ((View) withText(screen(greetings), "对你有心动的感觉").getParent()).findViewById(R.id.checkbox).performClick();
        greetings.findViewById(R.id.switchFriend).performClick();
        greetings.findViewById(R.id.txtSetting).performClick();
        WHYEnity saved = (WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences);
        assertEquals("对你有心动的感觉", saved.getStrings().get(0));
        assertTrue(saved.isOpen());

        menu(chat, "举报");
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(InformActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(bId, report.getStringExtra("dyId"));

        menu(chat, "拉黑");
        shownDialog().findViewById(R.id.submit).performClick();
        until(chat::isFinishing);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(bId, call("freeBlackList", "userId", id(a)).getAsJsonObject("result").getAsJsonArray("blackList")
                .get(0).getAsJsonObject().get("blackUserId").getAsString());
    }

    @Test
    public void weChatIdsAreExchangedThroughTheChat() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男");
        main(a);
        become(a);
        ConversationTest chat = openChat(id(b), "小明");
        plugin(chat, "交换微信");
        Dialog ask = shownDialog();
        TextView wx = ask.findViewById(R.id.etWX);
        assertEquals("小美_wx", wx.getText().toString());
        wx.setText("");
        ask.findViewById(R.id.submit).performClick();
        assertEquals("请填写微信号", ShadowToast.getTextOfLatestToast());
        wx.setText("meimei88");
        ask.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(screen(chat), "系统提示：申请交换微信"));

        // A logs out; B logs in: the connection, then the screen the log-in opens, which the waiting request reaches
        logOut();
        become(b);
        main(b);
        Dialog answer = shown(WXDialog.class);
        assertTrue(dialogText(answer).startsWith("小美想和你交换微信"));
        assertEquals("meimei88", clipboard(app));
        ((TextView) answer.findViewById(R.id.etWX)).setText("mingming99");
        answer.findViewById(R.id.submit).performClick();

        logOut();
        become(a);
        main(a);
        assertTrue(dialogText(shown(Commom2Dialog.class)).contains("TA的微信是mingming99"));
        assertEquals("mingming99", clipboard(app));
    }

    @Test
    public void receivedGiftIsDrawnInTheChatAndAnnounced() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男");
        main(b);
        become(b);
        ConversationTest chat = openChat(id(a), "小美");
        PayGiftEnity gift = new PayGiftEnity();
        gift.setBuyername("小明");
        gift.setName("玫瑰");
        gift.setBuygiftcount("2");
        gift.setImage("");
        gift.setIsomerismId(id(a));
        chat.sendMyGiftMessage("xqrjpaygift" + new Gson().toJson(gift), id(a), "");
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(screen(chat), "送出玫瑰X2"));

        logOut();
        become(a);
        main(a);
        assertEquals("小明 送你 玫瑰  X2", dialogText(shown(GiftDialog.class)));
    }

    @Test
    public void chatStartsWithTheGreetingOnceAndStopsAtTheFreeQuota() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男"), c = member("小刚", "男");
        String aId = id(a), bId = id(b);
        WHYEnity why = new WHYEnity();
        why.setStrings(new ArrayList<>(Arrays.asList("你好呀", "嗨")));
        why.setOpen(true);
        MySharedPreferences.setData(WHYEnity.sharedPreferences, why);
        PreferenceUtils.commit("chatId", "");
        main(a);
        become(a);
        for (int i = 0; i < 2; i++) {
            HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class, new Intent().putExtra("userId", bId)).setup().get();
            until(() -> withText(screen(details), "小明") != null);
            details.findViewById(R.id.imgSay).performClick();
            chat();
            List<Message> sent = history(bId);
            assertEquals(1, sent.size());
            assertEquals("你好呀", ((TextMessage) sent.get(0).getContent()).getContent());
        }

        call("insertChat", "userId", aId, "toUserId", "900001");
        call("insertChat", "userId", aId, "toUserId", "900002");
        HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class, new Intent().putExtra("userId", id(c))).setup().get();
        until(() -> withText(screen(details), "小刚") != null);
        details.findViewById(R.id.imgSay).performClick();
        until(() -> shownDialog() != null && dialogText(shownDialog()).startsWith("今日免费聊天数量已用尽"));
        assertSame(details, screenOf(shownDialog().getContext())); // on the screen in front, not on the tab screen under it
        shownDialog().findViewById(R.id.submit).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").contains("payVip"));
        assertTrue(history(id(c)).isEmpty());
    }

    @Test
    public void pluginsSendAPickedVideoAndOpenTheGiftPayment() throws Exception {
        JsonObject a = member("小美", "女"), b = member("小明", "男");
        main(a);
        become(a);
        ConversationTest chat = openChat(id(b), "小明");
        plugin(chat, "小视频");
        File clip = new File(app.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Intent picked = new Intent().putExtra("extraResultMedia",
                new ArrayList<>(Collections.singletonList(new LocalMedia(clip.getPath(), "", "", "video/mp4"))));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        List<Message> sent = history(id(b));
        assertEquals("clip.mp4", ((FileMessage) sent.get(0).getContent()).getName());

        plugin(chat, "礼物");
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").startsWith("#/pages/paygift/paygift?userId=" + id(a) + "&isomerismId=" + id(b)));
    }

    @Test
    public void messageCentreCountsAndOpensItsCategoryList() throws Exception {
        server.store.setVip(userId, "2", System.currentTimeMillis() + 86400000L, 0);
        MessageActivity.startAction(host);
        ActivityController<MessageActivity> shown = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MessageActivity centre = shown.get();
        TextView vip = centre.findViewById(R.id.tvMessageHY);
        until(() -> vip.getText().toString().equals("您有1条新消息"));

        centre.findViewById(R.id.lyHY).performClick();
        AllMessageActivity list = next(AllMessageActivity.class);
        assertEquals("会员消息", ((TextView) list.findViewById(R.id.txtTitle)).getText().toString());
        until(() -> withText(screen(list), "您的会员已开通") != null);

        shown.pause().resume();
        until(() -> vip.getText().toString().equals("暂无新消息"));
    }
}
