/*
 * Robolectric tests for WebActivity, started through WebActivity.start the way its callers start
 * it. The intent queued on a host activity is taken back, a title extra is added, and the real
 * activity is built from it. The tests cover the loaded URL and title, refresh reloading the page,
 * back finishing the screen, and finishing at once when no URL is given.
 */
package com.lorvenor.picture.beautify.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.AbstractTitleBarBinding;
import com.lorvenor.ui.widget.refresh.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The web page screen as the profile rows start it: its page, its title, refresh and no URL. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://docs.example/protocol/user_privacy.html";

    private WebActivity startFromProfileRow() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // start() only queues the intent on the host; the intent is read back from the host's
        // shadow and used to build WebActivity.
        WebActivity.start(host, URL);
        Intent intent = shadowOf(host).getNextStartedActivity();
        intent.putExtra("title_key", "隐私政策");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        WebActivity activity = startFromProfileRow();
        assertEquals(URL, shadowOf(activity.agentWeb.getWebView()).getLastLoadedUrl());
        assertEquals("隐私政策", ((AbstractTitleBarBinding) activity.binding).titleBarView.titleView.getText().toString());
    }

    @Test
    public void refreshReloadsThePage() {
        WebView webView = startFromProfileRow().agentWeb.getWebView();
        ((RefreshLayout) webView.getParent()).startRefresh();
        // Idling one simulated second lets a reload posted with a delay run before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backLeavesThePage() {
        WebActivity activity = startFromProfileRow();
        // Back is sent as a full down/up pair, the way a key press arrives on a device.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUrlItGoesBack() {
        // Only create() runs, and the activity is already finishing because no URL extra was
        // given.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
