/*
 * Robolectric tests for the feedback screen. Before each test the shared BackendServer is started
 * and a login token is stored, and after each test the account is logged out. A submission goes in
 * through the input field and the title bar's first action view. The tests then check the latest
 * toast and the feedback list the server recorded, pumping the main looper with waitUntil while
 * the asynchronous request completes.
 */
package com.lorvenor.picture.beautify.app;

import static com.lorvenor.picture.beautify.app.AppTestSupport.backend;
import static com.lorvenor.picture.beautify.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;


import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import app.account.AccountManager;
import app.util.AppUtils;
import util.Base64;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Stores a login token where AccountManager reads it (feedback needs a signed-in account). */
    static void signIn() {
        // The token is stored AES-encrypted under this 16-byte key and then Base64-encoded, not as
        // plain text.
        byte[] key = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
        String stored = Base64.encode(AppUtils.aesEncrypt("token-1".getBytes(StandardCharsets.UTF_8), key));
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is in the preferences before setUp returns
        // and the activity is built.
        context.getSharedPreferences("account_prefs", 0).edit().putString("success_token", stored).commit();
    }

    @Before
    public void setUp() {
        // backend() starts the server only on its first call in the JVM, so later calls from each
        // setUp return the running instance.
        backend();
        signIn();
    }

    @After
    public void signOut() {
        // The account state sits in the AccountManager.INSTANCE singleton, so logging out keeps
        // one test's sign-in from carrying into the next.
        AccountManager.INSTANCE.logout();
    }

    private static void submit(FeedbackActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.feedback_input_et)).setText(text);
        TitleBarView titleBar = activity.findViewById(R.id.title_bar_view);
        // A click on the title bar's first action child submits the text, taking the same path as
        // a tap.
        titleBar.actionLayout.getChildAt(0).performClick();
    }

    @Test
    public void blankFeedbackIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = backend().feedback().size();
        // Whitespace-only text counts as blank: a toast refuses it, and the server's feedback
        // count stays at the value taken before.
        submit(activity, "   ");
        assertEquals("请填写反馈内容！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend().feedback().size());
    }

    @Test
    public void feedbackIsSubmittedAndFieldCleared() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.feedback_input_et);
        submit(activity, "保存图片很方便");
        // Right after the click the field still holds the text, so it is cleared only once the
        // asynchronous submit returns; waitUntil pumps the looper until the field is empty.
        assertFalse(input.getText().toString().isEmpty());
        waitUntil(() -> input.getText().toString().isEmpty());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend().feedback().contains("保存图片很方便"));
    }
}
