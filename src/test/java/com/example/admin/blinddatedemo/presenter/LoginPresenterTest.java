package com.example.admin.blinddatedemo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.UserBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import server.Server;
import server.Sms;

/** Register and log in through LoginActivityPresenter against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    static Server server;

    /** A view that keeps the last answer. */
    static class View implements BaseView {
        int what;
        Message message;
        String error;

        @Override
        public void onHttpSuccess(int what, Message message) {
            this.what = what;
            this.message = message;
        }

        @Override
        public void onHttpError(int what, String error) {
            this.what = what;
            this.error = error;
        }
    }

    final View view = new View();
    LoginActivityPresenter presenter;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = Files.createTempDirectory("server").toFile();
        server = new Server(0, data).start();
        System.setProperty("server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Waits for the answer, which Retrofit delivers on the main looper. */
    View answer(int what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; view.message == null && view.error == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertEquals(what, view.what);
        return view;
    }

    void reset() {
        view.message = null;
        view.error = null;
    }

    /** Sends the SMS code and registers the phone with it, as LoginActivity does. */
    void register(String phone, String password) throws InterruptedException {
        presenter = new LoginActivityPresenter(view, RuntimeEnvironment.getApplication());
        presenter.sendSms(map("tel", phone));
        assertNull(answer(181).error);
        reset();
        presenter.register(map("phone", phone, "password", password, "code", Sms.code(server, phone)));
        assertNull(answer(100).error);
        reset();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        register("13900000001", "e10adc3949ba59abbe56e057f20f883e");
        presenter.login(map("phone", "13900000001", "password", "e10adc3949ba59abbe56e057f20f883e"));
        UserBean user = (UserBean) answer(105).message.obj;
        assertEquals("13900000001", user.getResult().getUserInfo().getPhone());
        assertEquals("1", user.getResult().getUserInfo().getIdenAuthentication());
        assertEquals("", user.getResult().getUserInfo().getHeadImage());
        assertTrue(user.getResult().getUserInfo().getId() > 0);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        register("13900000002", "e10adc3949ba59abbe56e057f20f883e");
        presenter.login(map("phone", "13900000002", "password", "0000"));
        String error = answer(105).error;
        assertEquals("密码错误", error);
        assertFalse(error.contains("异常"));
    }

    @Test
    public void registerWithoutSmsCodeIsRefused() throws Exception {
        presenter = new LoginActivityPresenter(view, RuntimeEnvironment.getApplication());
        presenter.sendSms(map("tel", "13900000003"));
        // the code goes to the phone alone, not back in the answer
        assertFalse(((Bean) answer(181).message.obj).getResult().toString().contains(Sms.code(server, "13900000003")));
        reset();
        presenter.register(map("phone", "13900000003", "password", "e10adc3949ba59abbe56e057f20f883e"));
        assertTrue(answer(100).error.contains("验证码"));
    }

    @Test
    public void bannedAccountLogInSaysAbnormal() throws Exception {
        register("13900000004", "e10adc3949ba59abbe56e057f20f883e");
        presenter.login(map("phone", "13900000004", "password", "e10adc3949ba59abbe56e057f20f883e"));
        String target = ((UserBean) answer(105).message.obj).getResult().getUserInfo().getId() + "";
        reset();
        // three members report the account: it is banned
        for (int i = 5; i < 8; i++) {
            register("1390000000" + i, "e10adc3949ba59abbe56e057f20f883e");
            presenter.login(map("phone", "1390000000" + i, "password", "e10adc3949ba59abbe56e057f20f883e"));
            String me = ((UserBean) answer(105).message.obj).getResult().getUserInfo().getId() + "";
            reset();
            presenter.allReport(map("userId", me, "type", "骚扰辱骂", "content", "", "image", "", "reportUserId", target,
                    "dynamicId", "", "statusCode", 1));
            answer(178);
            reset();
        }
        presenter.login(map("phone", "13900000004", "password", "e10adc3949ba59abbe56e057f20f883e"));
        String error = answer(105).error;
        assertTrue(error, error.contains("异常") && !error.contains("网络异常"));
    }
}
