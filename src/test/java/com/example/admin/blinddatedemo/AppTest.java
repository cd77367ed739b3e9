package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.model.protocol.BaseProtocol;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.Server;
import server.Sms;

/**
 * Base of the screen tests: the server replacement on a free port for each test class, a new member registered
 * and logged in before each test (kept as LoginActivity keeps the current user), and small helpers to run the
 * main looper, follow started activities and fill fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Server server;
    protected static int phones = 0;
    protected Application app;
    /** Stands for the screen that starts the one under test where that screen is not in the build yet. */
    protected Activity host;
    protected String userId;

    @BeforeClass
    public static void startServer() throws Exception {
        serve(Files.createTempDirectory("server").toFile());
    }

    /** Starts the server replacement on a free port with its data in that folder, and points the app's settings at it. */
    static Server serve(File data) throws Exception {
        server = new Server(0, data).start();
        System.setProperty("server.url", server.url());
        System.setProperty("faceid.host", server.url().replaceFirst("/$", ""));
        System.setProperty("web.url", server.url() + "marriage");
        System.setProperty("logistics.url", server.url() + "logistics/");
        return server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** POSTs one call to the server replacement as a form, like the app's protocol layer, and returns the reply. */
    protected static JsonObject call(String name, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /**
     * ButterKnife ignores a click until the main looper has run the re-enable it posted after the last one; a test
     * that ends right after a click leaves that post unrun, so each test starts with clicks enabled as the app does.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A new member, registered and logged in, kept as the app's current user the way LoginActivity keeps it. */
    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.setupActivity(Activity.class);
        PreferenceUtils.init(app);
        MySharedPreferences.init(app);
        ToastUtils.init(app);
        String phone = String.format("1380000%04d", ++phones);
        call("sendSms", "tel", phone);
        call("register", "phone", phone, "password", "e10adc3949ba59abbe56e057f20f883e", "code", Sms.code(server, phone));
        JsonObject user = call("login", "phone", phone, "password", "e10adc3949ba59abbe56e057f20f883e");
        userId = user.getAsJsonObject("result").getAsJsonObject("userInfo").get("id").getAsString();
        PreferenceUtils.commit("userId", userId);
        PreferenceUtils.commit("phone", phone);
    }

    /** call(...) for use inside until(...), where a checked exception can't be thrown. */
    protected static JsonObject callUnchecked(String name, String... kv) {
        try {
            return call(name, kv);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers arrive there). */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper until no call to the server is on its way and every answer has been handled. */
    protected static void awaitCalls() throws Exception {
        Field client = BaseProtocol.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        until(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Creates the activity that the app has just started, checking that it is the expected one. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The route of the web page that the screen's WebView loaded, after its "#". The page is fetched from the server
     * replacement, which must serve the one that handles the given step of that route (its script runs only in a real
     * WebView or a browser, so tests call its data endpoints themselves and hand the screen the page's navigation).
     */
    protected static String webRoute(Activity screen, String step) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url()));
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains(step));
        }
        return url.substring(url.indexOf('#') + 1);
    }

    /** Hands the screen's WebView client a navigation of the page, as a real WebView would. */
    protected static boolean navigate(Activity screen, String url) {
        WebView view = screen.findViewById(R.id.webview);
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** The screen a window's context stands for, under the theme wrappers that dialogs and popups put around it. */
    static Context screenOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

}
