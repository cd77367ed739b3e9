package com.example.admin.blinddatedemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import server.Server;
import server.Sms;

/**
 * Starts the app as a person would (README): the server replacement on a free port, then the manifest's
 * LAUNCHER activity under Robolectric, following the activities it starts (handing results back to the screen that
 * started one for a result) and finishes. Steps come from -Dsteps, separated by ';' (README lists them): show,
 * click:ID[#N], type:ID=TEXT, sms:ID, row:LIST=N[/CHILD], up, menu:ID, back, pick:FILE[,FILE...], allow, deny,
 * gps:LAT,LNG, member:PHONE=SEX[,VIP], relaunch, wait:MS, png:FILE. Views are looked up in the topmost window of the
 * top screen: its last shown dialog or popup, else the screen itself. Not part of the test run:
 * mvn test -Dtest=RunApp -Dsteps="show;png:target/screen.png"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAMapLocationClient.class, instrumentedPackages = "com.amap.api.location", qualifiers = "w360dp-h640dp") // a phone
public class RunApp {
    /** A screen of the app, and the screen that started it for the result request (-1: for none). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int request;

        Screen(ActivityController<? extends Activity> controller, Activity caller, int request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** A screen of the system (the picker, the permission prompt) started for a result, and by whom. */
    private ShadowActivity.IntentForResult system;
    private Activity systemCaller;

    @Test
    public void run() throws Exception {
        File data = Files.createTempDirectory("server").toFile();
        Server server = AppTest.serve(data);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true); // a phone's camera
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, null, -1);
        settle(1000);
        for (String step : System.getProperty("steps", "show").split(";")) {
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            System.out.println("> " + step);
            if (step.startsWith("click:")) {
                tap(find(arg));
            } else if (step.startsWith("member:")) {
                member(server, arg);
            } else if (step.startsWith("sms:")) {
                JsonArray sms = new Gson().fromJson(new String(Files.readAllBytes(new File(data, "db.json").toPath()),
                        StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("tables").getAsJsonArray("sms");
                ((EditText) find(arg)).setText(sms.get(sms.size() - 1).getAsJsonObject().get("code").getAsString());
            } else if (step.startsWith("type:")) {
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("row:")) {
                row(find(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("up")) {
                tap(views(window(), v -> v instanceof ImageButton && v.getParent() instanceof Toolbar
                        && ((ImageButton) v).getDrawable() == ((Toolbar) v.getParent()).getNavigationIcon()).get(0));
            } else if (step.startsWith("menu:")) {
                shadowOf(top()).clickMenuItem(id(arg));
            } else if (step.equals("back")) {
                View window = window();
                if (system != null) {
                    answer(Activity.RESULT_CANCELED, null);
                } else if (window != top().getWindow().getDecorView()) {
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    top().onBackPressed();
                }
            } else if (step.startsWith("pick:")) {
                Intent picked = new Intent();
                for (String file : arg.split(",")) {
                    Uri uri = Uri.fromFile(new File(file).getAbsoluteFile());
                    if (picked.getData() == null) {
                        picked.setData(uri).setClipData(ClipData.newRawUri("", uri));
                    } else {
                        picked.getClipData().addItem(new ClipData.Item(uri));
                    }
                }
                answer(Activity.RESULT_OK, picked);
            } else if (step.equals("allow") || step.equals("deny")) {
                String[] asked = system.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[asked.length];
                Arrays.fill(results, step.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (step.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                }
                answer(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            } else if (step.startsWith("gps:")) {
                ShadowAMapLocationClient.setPosition(Double.parseDouble(arg.split(",")[0]), Double.parseDouble(arg.split(",")[1]));
            } else if (step.equals("relaunch")) {
                for (Screen screen : stack) {
                    (screen == stack.peek() ? screen.controller.pause().stop() : screen.controller).destroy();
                }
                stack.clear();
                system = null;
                start(launch, null, -1);
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(arg));
            } else if (step.startsWith("png:")) {
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    draw().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else if (step.equals("show")) {
                for (View window : windows()) {
                    System.out.println("[" + (window == top().getWindow().getDecorView() ? top().getClass().getSimpleName() : name(window)) + "]");
                    print(window, "  ");
                }
                if (system != null) {
                    System.out.println(describe(system.intent));
                }
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            settle(300);
        }
        server.stop();
    }

    /**
     * member:PHONE=SEX[,VIP] registers a member (password 123456) through the server replacement, past the ID check
     * that only the OCR service passes (its stand-in refuses), with the profile the app asks for next: a try that
     * begins behind that check. VIP sets the membership as a purchase would (2 member, 3 lifetime), which no payment
     * here completes.
     */
    private static void member(Server server, String arg) throws Exception {
        String phone = arg.substring(0, arg.indexOf('=')), sex = arg.substring(arg.indexOf('=') + 1).split(",")[0];
        String password = "e10adc3949ba59abbe56e057f20f883e";
        String idCard = "11010519900307" + phone.substring(9) + (sex.equals("男") ? 1 : 2);
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        AppTest.call("sendSms", "tel", phone);
        AppTest.call("register", "phone", phone, "password", password, "code", Sms.code(server, phone));
        String id = AppTest.call("login", "phone", phone, "password", password).getAsJsonObject("result")
                .getAsJsonObject("userInfo").get("id").getAsString();
        AppTest.call("idenAuthentication", "userId", id, "name", "会员" + phone.substring(7), "sex", sex, "age", "36",
                "idCardNum", idCard + "10X98765432".charAt(sum % 11), "birthDate", "636739200000");
        AppTest.call("updateUserInfo", "userId", id, "nickname", "会员" + phone.substring(7), "headImage", "seed/goods1.png",
                "occupation", "教师");
        if (arg.contains(",")) {
            server.store.setVip(id, arg.substring(arg.indexOf(',') + 1), 0, 0);
        }
    }

    private Bitmap draw() {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private void start(Intent intent, Activity caller, int request) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, request));
    }

    /** Closes a screen; a screen that was started for a result hands it to its caller, as Android does. */
    private void close(Screen screen) {
        boolean wasTop = screen == stack.peek();
        stack.remove(screen);
        (wasTop ? screen.controller.pause().stop() : screen.controller).destroy();
        if (wasTop && !stack.isEmpty()) {
            stack.peek().controller.restart();
        }
        if (screen.request >= 0 && stack.stream().anyMatch(s -> s.controller.get() == screen.caller)) {
            ShadowActivity done = shadowOf(screen.controller.get());
            shadowOf(screen.caller).internalCallDispatchActivityResult(null, screen.request, done.getResultCode(), done.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            stack.peek().controller.resume();
        }
    }

    /** Hands the system screen's answer to the screen that started it. */
    private void answer(int result, Intent data) {
        boolean permissions = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(system.intent.getAction());
        shadowOf(systemCaller).internalCallDispatchActivityResult(permissions ? "@android:requestPermissions:" : null,
                system.requestCode, result, data);
        system = null;
    }

    /** A screen that the system, not the app, shows (the picker, a permission prompt with its permissions). */
    private static String describe(Intent intent) {
        String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        return "[system] " + intent + (asked != null ? " " + Arrays.toString(asked) : "");
    }

    /** Runs the main looper for about ms milliseconds of real time, following started and finished activities. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            draw(); // a frame, as the screen would draw it: scrolling views move on only while drawn
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                String app = RuntimeEnvironment.getApplication().getPackageName();
                if (intent.getComponent() == null) {
                    intent.setComponent(new Intent(intent).setPackage(app).resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
                }
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app)) {
                    stack.peek().controller.pause().stop();
                    start(intent, top(), next.requestCode);
                } else {
                    System.out.println(describe(intent));
                    if (next.requestCode >= 0) {
                        system = next;
                        systemCaller = top();
                    }
                }
            }
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            for (Screen screen : new ArrayList<>(stack)) {
                if (stack.size() > 1 && screen.controller.get().isFinishing()) {
                    close(screen);
                }
            }
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The top screen's own window, then its dialogs and popups that are showing, in the order they opened. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(top().getWindow().getDecorView());
        for (View view : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (AppTest.screenOf(view.getContext()) == top() && view.isShown() && !windows.contains(view)) {
                windows.add(view);
            }
        }
        return windows;
    }

    /** The topmost window of the top screen. */
    private View window() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    private static String name(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow().getDecorView() == window) {
                return "dialog " + dialog.getClass().getSimpleName();
            }
        }
        return "popup";
    }

    /**
     * NAME[#N] in the topmost window: the views on screen with that id name, else those showing that text; the N-th
     * of them (from 0), else the first with the id or the topmost with the text. A view with the id that is out of
     * sight (as in a scroll view) is found too.
     */
    private View find(String name) {
        int at = name.contains("#") ? Integer.parseInt(name.substring(name.lastIndexOf('#') + 1)) : -1;
        String key = at < 0 ? name : name.substring(0, name.lastIndexOf('#'));
        View root = window();
        int id = id(key);
        List<View> found = views(root, v -> v.getId() == id && id != 0 && v.getGlobalVisibleRect(new Rect()));
        if (found.isEmpty()) {
            found = views(root, v -> v instanceof TextView && key.equals(((TextView) v).getText().toString()) && v.getGlobalVisibleRect(new Rect()));
            if (at < 0 && !found.isEmpty()) {
                return found.get(found.size() - 1);
            }
        }
        return at >= 0 ? found.get(at) : !found.isEmpty() ? found.get(0) : root.findViewById(id);
    }

    /** The shown views from view down that match, in tree order. */
    private static List<View> views(View view, java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (view.isShown()) {
            if (match.test(view)) {
                found.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), match));
            }
        }
        return found;
    }

    /** A tap on the view: the first clickable one from it up handles it, or the list whose row it is in. */
    private static void tap(View view) {
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int at = list.getPositionForView(view);
            list.performItemClick(view, at, list.getItemIdAtPosition(at));
        }
    }

    /** row:LIST=N[/CHILD]: scrolls the list to row N and taps the row, or the view CHILD in it. */
    private void row(View list, String arg) throws Exception {
        int n = Integer.parseInt(arg.split("/")[0]);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
        } else {
            ((AdapterView<?>) list).setSelection(n);
        }
        settle(300);
        View row = list instanceof RecyclerView ? ((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView
                : ((AdapterView<?>) list).getChildAt(n - ((AdapterView<?>) list).getFirstVisiblePosition());
        tap(arg.contains("/") ? row.findViewById(id(arg.substring(arg.indexOf('/') + 1))) : row);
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
