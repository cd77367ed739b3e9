package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.SplashActivity;
import com.example.admin.blinddatedemo.ui.activity.me.IdCardActivity;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/** The start: the intro screen, then registering and logging in up to MainActivity and its five tabs. */
public class StartTest extends AppTest {

    static File data;

    /** The server replacement, on a data folder the test can read the texted codes from. */
    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("server").toFile();
        server = new Server(0, data).start();
        System.setProperty("server.url", server.url());
    }

    /** Nobody logged in: the app as installed. */
    @Before
    @Override
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theIntroSkipsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tvJb);
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        next(LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRegisteredMemberLogsInToMainActivityAndItsTabs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tl_mall)).getTabAt(1).select();
        type(login, R.id.edit_rg_phone, "13900000001");
        login.findViewById(R.id.tvGetCode).performClick();
        until(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_rg_password, "123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        type(login, R.id.edit_code, "x");
        login.findViewById(R.id.tvLogin).performClick();
        until(() -> "验证码错误或已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_code, smsCode());
        login.findViewById(R.id.tvLogin).performClick();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(IdCardActivity.class);
        String userId = PreferenceUtils.getValue("userId", null);

        // Only the OCR service passes the ID check (its stand-in refuses): the member passes it on the server,
        // and fills in the profile the next screens ask for.
        call("idenAuthentication", "userId", userId, "name", "李四", "sex", "男", "age", "36",
                "idCardNum", "110105199003071239", "birthDate", "636739200000");
        call("updateUserInfo", "userId", userId, "nickname", "李四", "headImage", "seed/goods1.png", "occupation", "教师");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_phone, "13900000001");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.tvLogin).performClick();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);

        List<View> tabs = new ArrayList<>();
        collect(main.getWindow().getDecorView(), R.id.fixed_bottom_navigation_title, tabs);
        String[] titles = {"首页", "专区", "聊天", "活动", "我的"};
        String[] shown = {null, "企业主专区", "消息中心", "情侣保温杯一对", "李四"};
        assertEquals(titles.length, tabs.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.get(i)).getText().toString());
            View item = tabs.get(i);
            while (!item.isClickable()) {
                item = (View) item.getParent();
            }
            item.performClick();
            int tab = i;
            until(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == tab);
            if (shown[i] != null) {
                until(() -> shows(main.getWindow().getDecorView(), shown[tab]));
            }
        }
    }

    /** The code the server replacement last texted. */
    static String smsCode() throws Exception {
        JsonArray sms = new Gson().fromJson(new String(Files.readAllBytes(new File(data, "db.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("tables").getAsJsonArray("sms");
        return sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
