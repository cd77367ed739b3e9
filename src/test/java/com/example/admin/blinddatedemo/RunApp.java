package com.example.admin.blinddatedemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import server.Server;

/**
 * Starts the app as a person would (README): the server replacement on a free port, then the manifest's
 * LAUNCHER activity under Robolectric, following the activities it starts and finishes. Steps come from
 * -Dsteps, separated by ';': show (prints the visible texts), click:ID, type:ID=TEXT (ID = a view's id name,
 * looked up in the shown dialog first), back, wait:MS, png:FILE (draws the screen). Not part of the test run:
 * mvn test -Dtest=RunApp -Dsteps="show;png:target/screen.png"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Server server = new Server(0, Files.createTempDirectory("server").toFile()).start();
        System.setProperty("server.url", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        settle(1000);
        for (String step : System.getProperty("steps", "show").split(";")) {
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            System.out.println("> " + step);
            if (step.startsWith("click:")) {
                find(arg).performClick();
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
                View root = top().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else if (step.equals("show")) {
                System.out.println("[" + top().getClass().getSimpleName() + "]");
                print(top().getWindow().getDecorView(), "  ");
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    System.out.println("[dialog]");
                    print(dialog.getWindow().getDecorView(), "  ");
                }
            }
            settle(300);
        }
        server.stop();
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
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : top().findViewById(id);
    }

    private void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println(indent + (name.isEmpty() ? "" : "#" + name + " ") + shown.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
