/*
 * A JUnit class that is also a runnable program: main runs its one test through JUnitCore, prints
 * each failure trace and exits 0 on success or 1 otherwise. The test opens SplashActivity, taps
 * the agree button of any dialog showing, then follows at most five activity launches, each time
 * building the next activity from the intent the previous one started. After each hop it lets the
 * screen settle for about three seconds, prints its visible text and saves a PNG of its views
 * under target/screens. The walk ends early when a screen starts nothing within waitUntil's wait.
 */
package com.lorvenor.picture.beautify.app;

import static com.lorvenor.picture.beautify.app.AppTestSupport.backend;
import static com.lorvenor.picture.beautify.app.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app under Robolectric from its launcher activity, agrees to the consent
 * dialog, follows each screen the app opens and prints what it shows.
 * Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // Set before JUnitCore builds the Robolectric runner, so the runner sees it when it
        // starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        System.out.println("backend: " + backend().baseUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This may be null when the splash showed no dialog, hence the check below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog on " + activity.getClass().getSimpleName(), dialog.getWindow().getDecorView(), "consent");
            dialog.findViewById(R.id.btn_agree).performClick();
        }
        for (int hop = 0; hop < 5; hop++) {
            // The lambda needs an effectively final copy, because activity is reassigned on every
            // hop.
            Activity current = activity;
            try {
                waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError end) {
                break;
            }
            // Pops the intent just peeked, so the next hop waits for a new start.
            Intent next = shadowOf(current).getNextStartedActivity();
            // The new activity is built with the very intent that started it, so its extras
            // arrive.
            activity = startActivity(next);
            settle();
            print("screen", activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        }
    }

    /** Lets the screen's requests and image loads finish: three seconds of main-looper turns. */
    private static void settle() {
        // Wall-clock time bounds the loop: each turn advances the looper clock 100 ms and sleeps
        // 50 ms of real time for background threads, so about 60 turns move looper time roughly
        // six seconds.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends settling early instead of looping on.
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String what, View root, String name) {
        StringBuilder text = new StringBuilder();
        // The text is printed before the picture is attempted, so it appears even when drawing
        // fails.
        collect(root, text);
        System.out.println("== " + what + ": " + name + "\n" + text);
        try {
            // Width is fixed at 1080 pixels and height may grow up to 1920.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // Height is at least 1 because createBitmap rejects a zero dimension.
            root.layout(0, 0, root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Named after the screen, so a second visit to the same screen overwrites its picture.
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + file + ")");
        } catch (Throwable e) {
            System.out.println("(no picture: " + e + ")");
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty text is kept; buttons and edit fields are TextViews too, so their text is
        // listed as well, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
