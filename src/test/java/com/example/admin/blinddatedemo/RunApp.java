package com.example.admin.blinddatedemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import server.Server;

/**
 * Starts the app as a person would (README): the server replacement on a free port, then the manifest's
 * LAUNCHER activity under Robolectric, following the activities it starts and finishes. Steps come from
 * -Dsteps, separated by ';': show (prints the visible texts and the last toast), click:ID, type:ID=TEXT (ID = a
 * view's id name, looked up in the shown dialog first; click also takes a shown text, e.g. a tab's), sms:ID (types
 * the code the server last texted), member:PHONE=SEX (see member), back, wait:MS, png:FILE (draws the screen).
 * Not part of the test run:
 * mvn test -Dtest=RunApp -Dsteps="show;png:target/screen.png"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        File data = Files.createTempDirectory("server").toFile();
        Server server = new Server(0, data).start();
        System.setProperty("server.url", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        settle(1000);
        for (String step : System.getProperty("steps", "show").split(";")) {
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            System.out.println("> " + step);
            if (step.startsWith("click:")) {
                View view = find(arg);
                while (view != null && !view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
            } else if (step.startsWith("member:")) {
                member(server, arg);
            } else if (step.startsWith("sms:")) {
                JsonArray sms = new Gson().fromJson(new String(Files.readAllBytes(new File(data, "db.json").toPath()),
                        StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("tables").getAsJsonArray("sms");
                ((EditText) find(arg)).setText(sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString());
            } else if (step.startsWith("type:")) {
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(arg));
            } else if (step.startsWith("png:")) {
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else if (step.equals("show")) {
                System.out.println("[" + top().getClass().getSimpleName() + "]");
                print(top().getWindow().getDecorView(), "  ");
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("[dialog]");
                    print(dialog.getWindow().getDecorView(), "  ");
                }
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            settle(300);
        }
        server.stop();
    }

    /**
     * member:PHONE=SEX registers a member (password 123456) through the server replacement, past the ID check that
     * only the OCR service passes (its stand-in refuses), with the profile the app asks for next: a try that begins
     * behind that check.
     */
    private static void member(Server server, String arg) throws Exception {
        AppTest.server = server;
        String phone = arg.substring(0, arg.indexOf('=')), sex = arg.substring(arg.indexOf('=') + 1);
        String password = "e10adc3949ba59abbe56e057f20f883e";
        String idCard = "11010519900307" + phone.substring(9) + (sex.equals("男") ? 1 : 2);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        AppTest.call("sendSms", "tel", phone);
        AppTest.call("register", "phone", phone, "password", password);
        String id = AppTest.call("login", "phone", phone, "password", password).getAsJsonObject("result")
                .getAsJsonObject("userInfo").get("id").getAsString();
        AppTest.call("idenAuthentication", "userId", id, "name", "会员" + phone.substring(7), "sex", sex, "age", "36",
                "idCardNum", idCard + "10X98765432".charAt(sum % 11), "birthDate", "636739200000");
        AppTest.call("updateUserInfo", "userId", id, "nickname", "会员" + phone.substring(7), "headImage", "seed/goods1.png",
                "occupation", "教师");
    }

    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper for about ms milliseconds of real time, following started and finished activities. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            draw(); // a frame, as the screen would draw it: scrolling views move on only while drawn
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    next.setPackage(RuntimeEnvironment.getApplication().getPackageName());
                    next.setComponent(next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
                }
                if (next.getComponent() != null) {
                    stack.peek().pause().stop();
                    start(next);
                }
            }
            while (stack.size() > 1 && top().isFinishing()) {
                stack.pop().destroy();
                stack.peek().restart().resume();
            }
        }
    }

    private View find(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        View view = id == 0 ? null : root.findViewById(id) != null ? root.findViewById(id) : top().findViewById(id);
        return view != null ? view : withText(root, name);
    }

    /** The topmost view on screen that shows the text. */
    private View withText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println(indent + (name.isEmpty() ? "" : "#" + name + " ") + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
