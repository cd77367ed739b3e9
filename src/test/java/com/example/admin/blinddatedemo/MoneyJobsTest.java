package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ChangePayPassWordActivity;
import com.example.admin.blinddatedemo.ui.activity.me.GiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.HNGift2Activity;
import com.example.admin.blinddatedemo.ui.activity.me.HNGiftActivity;
import com.example.admin.blinddatedemo.ui.activity.me.HintActivity;
import com.example.admin.blinddatedemo.ui.activity.me.ManagementActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAgencyActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyAgencyListActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyScreenAgencyActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MyZFBActivity;
import com.example.admin.blinddatedemo.ui.activity.me.PayPassWordActivity;
import com.example.admin.blinddatedemo.ui.activity.me.WithdrawalRecordActivity;
import com.example.admin.blinddatedemo.ui.dialog.Commom2Dialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.MyInviteDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PayDialog.PayDialog;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.Sms;

/** Membership, payment and money jobs, each from the screen that opens it, on the server replacement. */
public class MoneyJobsTest extends AppTest {

    static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    /** Keeps the member as LoginActivity does after a log-in: the user bean and the vip prefs. */
    void signedIn() throws Exception {
        JsonObject user = call("getPersonalCenter", "userId", userId);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        MySharedPreferences.setData(UserBean.sharedPreferences, bean);
        PreferenceUtils.commit("vip", bean.getResult().getUserInfo().getAssociatorType());
        PreferenceUtils.commit("sxfw", bean.getResult().getUserInfo().getBuyonlineStatus() + "");
    }

    /** A second member invited by the current one, with a nickname; a woman certified by her identity card where one is given. */
    String invitee(String phone, String nickname, String idCard) throws Exception {
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", MD5_123456, "referrerId", userId, "code", Sms.code(server, phone));
        String id = call("login", "phone", phone, "password", MD5_123456).getAsJsonObject("result")
                .getAsJsonObject("userInfo").get("id").getAsString();
        call("updateUserInfo", "userId", id, "nickname", nickname);
        if (idCard != null) {
            call("idenAuthentication", "userId", id, "name", nickname, "sex", "女", "age", "30", "idCardNum", idCard);
        }
        return id;
    }

    static String url(Intent intent) {
        return intent.getStringExtra("url");
    }

    static View card(ManagementActivity management, int page) {
        ViewPager pager = management.findViewById(R.id.vp_main);
        while (pager.getCurrentItem() < page) {
            management.findViewById(R.id.imgRight).performClick();
        }
        ShadowLooper.idleMainLooper();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.img);
    }

    static View row(RecyclerView list, int position, int id) {
        return laidOut(list).getChildAt(position).findViewById(id);
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Picks the value on the first wheel of the shown picker and confirms. */
    static void pick(Activity activity, int value) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(root.getChildCount() - 1);
        NumberPicker wheel = find(content, NumberPicker.class, null);
        wheel.setValue(value);
        find(content, TextView.class, "确定").performClick();
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void confirm() {
        shownDialog().findViewById(R.id.submit).performClick();
    }

    @Test
    public void managementCentreShowsTheMembershipAndOpensEachCard() throws Exception {
        call("updateUserInfo", "userId", userId, "nickname", "小明");
        signedIn();
        ManagementActivity.startAction(host);
        ManagementActivity management = next(ManagementActivity.class);
        TextView name = management.findViewById(R.id.tvName);
        until(() -> name.getText().length() > 0);
        assertEquals("小明", name.getText().toString());
        assertEquals("普通会员", ((TextView) management.findViewById(R.id.tvIsVip)).getText().toString());
        assertEquals("购买", ((TextView) management.findViewById(R.id.tvSeeDL)).getText().toString());
        management.findViewById(R.id.tvSeeDL).performClick();
        assertTrue(url(shadowOf(app).getNextStartedActivity()).contains("payVip"));
        card(management, 0).performClick();
        assertTrue(url(shadowOf(app).getNextStartedActivity()).contains("payOnline"));
        card(management, 2).performClick();
        next(MyAgencyActivity.class);
        card(management, 3).performClick();
        next(HNGiftActivity.class);
        card(management, 4).performClick();
        TextView giftRebate = next(GiftActivity.class).findViewById(R.id.tvMoney);
        until(() -> giftRebate.getText().toString().equals("¥ 0.00"));

        server.store.setVip(userId, "3", 0, 1999);
        signedIn();
        ManagementActivity lifetime = Robolectric.buildActivity(ManagementActivity.class).setup().get();
        card(lifetime, 1).performClick();
        assertEquals("你已经是终身会员，不需要重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        lifetime.findViewById(R.id.tvSeeDL).performClick();
        next(MyAgencyActivity.class);
    }

    @Test
    public void purchaseRecordsAnOrderWhosePaymentIsRefused() throws Exception {
        signedIn();
        WebActivity.startAction(host, "#/pages/payVip/payVip?userId=" + userId, "");
        WebActivity web = next(WebActivity.class);
        assertEquals("/pages/payVip/payVip?userId=" + userId, webRoute(web, "orderNum="));
        JsonObject lifetime = call("payVip", "userId", userId).getAsJsonObject("result").getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("终身会员", lifetime.get("name").getAsString());
        for (String payway : new String[]{"alipay", "wxpay"}) {
            String order = call("payVip", "userId", userId, "item", lifetime.get("id").getAsString(), "payway", payway)
                    .getAsJsonObject("result").get("orderNum").getAsString();
            ShadowToast.reset();
            navigate(web, "xqrj://payVip?orderNum=" + order + "&payway=" + payway);
            until(() -> "暂不支持在线支付".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("1", call("getPersonalCenter", "userId", userId).getAsJsonObject("result").getAsJsonObject("userInfo").get("associatorType").getAsString());
    }

    @Test
    public void invitationsShowTheQrCodeTheAgentsAndTheInviter() throws Exception {
        call("updateUserInfo", "userId", userId, "nickname", "老王");
        String agent = invitee("13900000001", "小李", null);
        signedIn();
        MyAgencyActivity.startAction(host);
        MyAgencyActivity agency = next(MyAgencyActivity.class);
        until(() -> ((ImageView) agency.findViewById(R.id.imgZxing)).getDrawable() != null);
        agency.findViewById(R.id.imgZxing).performClick();
        RecyclerView choices = shownDialog().findViewById(R.id.recyclerView);
        laidOut(choices);
        find(choices, TextView.class, "保存").performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        agency.findViewById(R.id.imgShare).performClick();
        assertNotNull(shownDialog());
        shownDialog().dismiss();
        RecyclerView agents = agency.findViewById(R.id.recyclerView1);
        until(() -> ((BaseQuickAdapter) agents.getAdapter()).getData().size() == 1);
        agency.findViewById(R.id.lyInviteMore).performClick();
        until(() -> "抱歉！你没有邀请人".equals(ShadowToast.getTextOfLatestToast()));

        userId = agent;
        PreferenceUtils.commit("userId", agent);
        signedIn();
        MyAgencyActivity invited = Robolectric.buildActivity(MyAgencyActivity.class).setup().get();
        invited.findViewById(R.id.lyInviteMore).performClick();
        until(() -> shownDialog() instanceof MyInviteDialog);
        assertEquals("老王", ((TextView) shownDialog().findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void invitationsOpenWithoutAStoredProfile() throws Exception {
        invitee("13900000006", "小周", null);
        MyAgencyActivity agency = Robolectric.buildActivity(MyAgencyActivity.class).setup().get();
        RecyclerView agents = agency.findViewById(R.id.recyclerView1);
        until(() -> ((BaseQuickAdapter) agents.getAdapter()).getData().size() == 1);
        agency.findViewById(R.id.imgShare).performClick();
        assertEquals("我的代理", ((TextView) agency.findViewById(R.id.tvAgency)).getText().toString());
    }

    @Test
    public void agentListIsFilteredBySex() throws Exception {
        invitee("13900000002", "小李", "110105198001010024");
        invitee("13900000003", "小张", null);
        signedIn();
        MyAgencyActivity agency = Robolectric.buildActivity(MyAgencyActivity.class).setup().get();
        agency.findViewById(R.id.tvAgency).performClick();
        MyAgencyListActivity list = next(MyAgencyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        until(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        list.findViewById(R.id.txtSetting).performClick();
        MyScreenAgencyActivity filter = next(MyScreenAgencyActivity.class);
        filter.findViewById(R.id.tvSex).performClick();
        pick(filter, 1);
        filter.findViewById(R.id.tvSubmit).performClick();
        until(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        assertEquals("小李", ((TextView) row(rows, 0, R.id.tvName)).getText().toString());
    }

    @Test
    public void rebateCentreShowsGiftAndMembershipRebates() throws Exception {
        String agent = invitee("13900000004", "小李", null);
        server.store.recordGift(agent, userId, "玫瑰", 2, 100);
        server.store.setVip(agent, "2", System.currentTimeMillis() + 86400000L, 300);
        signedIn();
        HNGiftActivity.startAction(host);
        HNGiftActivity centre = next(HNGiftActivity.class);
        TextView gifts = centre.findViewById(R.id.tvGiftMoney), vips = centre.findViewById(R.id.tvHyMoney);
        until(() -> gifts.getText().toString().equals("¥50.00") && vips.getText().toString().equals("¥60.00"));
        assertEquals("¥ 110.00", ((TextView) centre.findViewById(R.id.tvMoney)).getText().toString());
        RecyclerView rows = centre.findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        centre.findViewById(R.id.ly2).performClick();
        until(() -> ((TextView) row(rows, 0, R.id.tvType)).getText().toString().contains("小李"));
        centre.findViewById(R.id.imgHelp).performClick();
        assertTrue(url(shadowOf(app).getNextStartedActivity()).contains("code=1010"));
        centre.findViewById(R.id.txtSetting).performClick();
        next(WithdrawalRecordActivity.class);
    }

    @Test
    public void withdrawalPassesTheGatesAndIsRecorded() throws Exception {
        call("idenAuthentication", "userId", userId, "name", "张三", "sex", "男", "age", "30", "idCardNum", "11010519491231002X");
        server.store.recordGift(invitee("13900000005", "小李", null), userId, "玫瑰", 1, 100);
        signedIn();
        HNGiftActivity.startAction(host);
        HNGiftActivity centre = next(HNGiftActivity.class);
        TextView money = centre.findViewById(R.id.tvMoney);
        until(() -> money.getText().length() > 0);
        centre.findViewById(R.id.tvGetMoney).performClick();
        assertTrue(((TextView) shownDialog().findViewById(R.id.content)).getText().toString().startsWith("成为终身会员才可提现"));
        confirm();
        assertTrue(url(shadowOf(app).getNextStartedActivity()).contains("payVip"));

        server.store.setVip(userId, "3", 0, 1999);
        signedIn();
        HNGiftActivity lifetime = Robolectric.buildActivity(HNGiftActivity.class).setup().get();
        until(() -> lifetime.findViewById(R.id.tvGetMoney).hasOnClickListeners());
        lifetime.findViewById(R.id.tvGetMoney).performClick();
        assertEquals("需要先绑定支付宝账号", ((TextView) shownDialog().findViewById(R.id.content)).getText().toString());
        confirm();
        MyZFBActivity alipay = next(MyZFBActivity.class);
        assertEquals("1101******002X", ((TextView) alipay.findViewById(R.id.etIdNumber)).getText().toString());
        alipay.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请填完整信息", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.etOldCode, "zhangsan@example.com");
        alipay.findViewById(R.id.tvSubmit).performClick();
        until(alipay::isFinishing);

        HNGiftActivity again = Robolectric.buildActivity(HNGiftActivity.class).setup().get();
        until(() -> again.findViewById(R.id.tvGetMoney).hasOnClickListeners());
        again.findViewById(R.id.tvGetMoney).performClick();
        assertTrue(((TextView) shownDialog().findViewById(R.id.content)).getText().toString().startsWith("您尚未设置提现密码"));
        confirm();
        PayPassWordActivity password = next(PayPassWordActivity.class);
        type(password, R.id.etOldCode, "123456");
        type(password, R.id.etOldCode2, "654321");
        password.findViewById(R.id.tvSubmit).performClick();
        assertEquals("两次的密码不正确", ShadowToast.getTextOfLatestToast());
        type(password, R.id.etOldCode2, "123456");
        password.findViewById(R.id.tvSubmit).performClick();
        until(password::isFinishing);

        HNGiftActivity ready = Robolectric.buildActivity(HNGiftActivity.class).setup().get();
        until(() -> ready.findViewById(R.id.tvGetMoney).hasOnClickListeners());
        ready.findViewById(R.id.tvGetMoney).performClick();
        HintActivity hint = next(HintActivity.class);
        assertEquals("提现支付宝账号：zhangsan@example.com", ((TextView) hint.findViewById(R.id.tvZFB)).getText().toString());
        hint.findViewById(R.id.tvSubmit).performClick();
        Dialog pad = shownDialog();
        assertTrue(pad instanceof PayDialog);
        ((TextView) pad.findViewById(R.id.etPassword)).setText("111111");
        TextView error = pad.findViewById(R.id.tvError);
        until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("提现密码错误", error.getText().toString());
        ((TextView) pad.findViewById(R.id.etPassword)).setText("123456");
        until(() -> shownDialog() instanceof Commom2Dialog);
        assertEquals("您的提现申请已受理，正在审核中，请耐心等待！", ((TextView) shownDialog().findViewById(R.id.content)).getText().toString());

        hint.findViewById(R.id.txtSetting).performClick();
        WithdrawalRecordActivity records = next(WithdrawalRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        until(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        assertEquals("¥50.00", ((TextView) row(rows, 0, R.id.tvMoney)).getText().toString());
        row(rows, 0, R.id.ly).performClick();
        HNGift2Activity detail = next(HNGift2Activity.class);
        TextView total = detail.findViewById(R.id.tvMoney);
        until(() -> total.getText().toString().contains("50.00"));
    }

    @Test
    public void withdrawalPasswordIsChangedWithTheSmsCode() throws Exception {
        call("payPassWord", "userId", userId, "payPassWord", MD5_123456, "newPassword", "");
        signedIn();
        ChangePayPassWordActivity change = Robolectric.buildActivity(ChangePayPassWordActivity.class).setup().get();
        type(change, R.id.etOldCode, "000000");
        type(change, R.id.etNewCode, "654321");
        type(change, R.id.etNewCode2, "654321");
        change.findViewById(R.id.tvSubmit).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        change.findViewById(R.id.tvGetCode).performClick();
        until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.etOldCode, Sms.code(server, PreferenceUtils.getValue("phone", "")));
        change.findViewById(R.id.tvSubmit).performClick();
        until(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
