/*
 * Robolectric tests for the splash screen's start-up path. On the first start a consent dialog is
 * shown and the choice is stored in app_prefs. Config is then fetched from the backend, an upgrade
 * prompt may appear, and MainActivity is started. When agree_protocol is already stored, the
 * dialog is skipped. Because the config and version checks go over the network, tests pump the
 * main looper with waitUntil until an activity is queued or the splash finishes.
 * serverDownFinishesTheSplash runs inside withBackendDown, so the server is back on its old port
 * for later tests.
 */
package com.lorvenor.picture.beautify.app;

import static com.lorvenor.picture.beautify.app.AppTestSupport.backend;
import static com.lorvenor.picture.beautify.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.MainActivity;
import com.lorvenor.picture.beautify.app.activity.SplashActivity;
import com.lorvenor.picture.beautify.app.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.ConfigManager;
import app.dialog.AgreementDialog;
import app.dialog.UpgradeDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        backend();
    }

    private static boolean agreed() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the flag the splash writes, in the same preferences file; a missing value counts
        // as not agreed.
        return context.getSharedPreferences("app_prefs", 0).getBoolean("agree_protocol", false);
    }

    @Test
    public void firstStartShowsConsentDialogWithLinks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("《隐私政策》"));

        // The consent text holds exactly two clickable spans. Clicking the second one starts
        // WebActivity with the privacy-policy URL in url_key.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/protocol/user_privacy.html", web.getStringExtra("url_key"));
    }

    @Test
    public void agreeIsStoredAndGoesOnThroughConfigToMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed());

        // Agreeing does not start MainActivity at once: the config request has to finish first, so
        // the looper is pumped until a started activity is queued.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // show_tool holds "1" only because the server's config answer was stored before the splash
        // moved on.
        assertEquals("1", ConfigManager.instance.getString("show_tool"));
    }

    @Test
    public void disagreeFinishesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling leaves agree_protocol false and closes the splash without starting another
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(agreed());
        assertTrue(splash.isFinishing());
    }

    private static void agreedBefore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit()
                .putBoolean("agree_protocol", true).commit();
    }

    @Test
    public void newerVersionShowsUpgradeDialogAndLaterGoesOn() {
        agreedBefore();
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // An installed version of 0 makes the server's version 1 count as newer, as in the
        // settings tests.
        info.versionCode = 0;
        info.setLongVersionCode(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("普通更新(1)", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // While the upgrade dialog is showing, the move to the main screen is held back.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        dialog.findViewById(R.id.btn_web).performClick();
        // The intent is taken from the application's shadow, not the splash's, because the web
        // button starts it from the application.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(backend().baseUrl() + "download/", web.getDataString());

        // Cancelling dismisses the dialog and lets start-up go on to MainActivity.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownFinishesTheSplash() {
        agreedBefore();
        AppTestSupport.withBackendDown(() -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // With the server stopped the requests fail, and the splash finishes without starting
            // anything.
            waitUntil(splash::isFinishing);
            assertNull(shadowOf(splash).peekNextStartedActivity());
        });
    }

    @Test
    public void laterStartSkipsTheDialog() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("app_prefs", 0).edit().putBoolean("agree_protocol", true).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // With consent stored no dialog is shown during this start, so getLatestDialog returns
        // null.
        assertNull(ShadowDialog.getLatestDialog());
        waitUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
