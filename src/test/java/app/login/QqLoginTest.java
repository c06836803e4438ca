/*
 * Drives QQ login end to end through the real LoginDialog and the local BackendServer. It then
 * checks what the login leaves behind: the token in memory and in storage, the user on
 * AccountManager, one post on the LiveDataBus "userProfile" channel, and the Room cache row keyed
 * "user_info". Background work is awaited by alternating main-looper idling with short sleeps, and
 * Room is always read on a one-off worker thread. Smaller tests cover three further points:
 * refused QQ replies releasing LoginManager.qqListener, observeUser posting a held user without
 * setting the fetching flag, and the Base64 decoder returning null on a bad last group.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.iiitool.mhzs.R;
import com.lorvenor.library.cache.CacheDatabase;
import com.lorvenor.picture.beautify.app.dialog.LoginDialog;
import com.lorvenor.picture.beautify.app.model.UserProfileModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.AccountManager;
import app.account.UserProfileLoader;
import app.data.Attachment;
import app.livedata.bus.LiveDataBus;
import com.lorvenor.picture.beautify.app.AppTestSupport;
import stubs.backend.BackendServer;

/**
 * QQ login as the login dialog runs it, against the backend stand-in: the QQ identity goes to
 * /api/user/login/thirdparty, the token is kept, /api/user/profile fills the account and the Room
 * cache, sign-out clears both.
 */
@RunWith(RobolectricTestRunner.class)
public class QqLoginTest {
    /**
     * Static but reassigned before every test, so each test uses whatever AppTestSupport.backend()
     * hands back at that point.
     */
    private static BackendServer server;

    @Before
    public void startBackend() {
        server = AppTestSupport.backend();
    }

    @Test
    public void qqLoginKeepsTokenLoadsProfileAndSignOutClearsIt() throws Exception {
        List<UserProfileModel> posted = new ArrayList<>();
        // observeForever has no lifecycle owner, so the observer collects every post for the rest
        // of the test; exactly one is expected from the login.
        LiveDataBus.get().with("userProfile", UserProfileModel.class).observeForever(posted::add);
        // setup() takes the dialog through create, start and resume, so its views exist for the
        // findViewById calls below.
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class).setup().get();

        ((CheckBox) dialog.findViewById(R.id.agree)).setChecked(true);
        // The agreement box is ticked before the click, so the click goes on to start the QQ flow.
        dialog.findViewById(R.id.qq_login_layout).performClick();
        // Runs at most 500 rounds of 10 ms, about 5 s in all. Idling runs posted main-thread
        // callbacks, and the sleep lets background network threads move on. The loop stops early
        // once the dialog is finishing.
        for (int i = 0; i < 500 && !dialog.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(dialog.isFinishing());
        assertEquals(1, posted.size());
        UserProfileModel user = AccountManager.userLiveData.getValue();
        assertNotNull(user);
        assertEquals("qq", user.getPlatform());
        // The stand-in's QQ nickname is not ASCII: it reached the backend intact.
        assertTrue(user.getNickname(), user.getNickname().startsWith("QQ用户"));
        assertEquals(user.getNickname(), posted.get(0).getNickname());

        // The kept token is read back from storage once the in-memory one is gone (a restart).
        String token = AccountManager.INSTANCE.getToken();
        assertFalse(token.isEmpty());
        // Clearing the in-memory field makes getToken fall back to storage, as after a process
        // restart; it must return the same text.
        AccountManager.accessToken = null;
        assertEquals(token, AccountManager.INSTANCE.getToken());
        assertTrue(AccountManager.INSTANCE.isLoggedIn());

        // The profile is cached in Room and read back at start.
        assertNotNull(awaitCache(true));
        // Cleared so the assertion below can only pass if UserProfileLoader refills currentUser
        // from the cached row.
        AccountManager.currentUser = null;
        // The loader is run through onWorker, which keeps its Room access off the main thread and
        // blocks until it is done.
        onWorker(() -> {
            UserProfileLoader.INSTANCE.run();
            return null;
        });
        assertEquals(user.getNickname(), AccountManager.currentUser.getNickname());

        AccountManager.INSTANCE.logout();
        // Cleared again after logout, so isLoggedIn has to consult storage; false shows the stored
        // token was removed as well.
        AccountManager.accessToken = null;
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        assertNull(AccountManager.currentUser);
        // awaitCache(false) polls until the row is gone, and null means it disappeared within the
        // wait.
        assertNull(awaitCache(false));
    }

    @Test
    public void refusedQqRepliesReportLoginErrorAndReleaseTheListener() throws Exception {
        // The shared LoginManager supplies qqApi and owns the qqListener field that each QQ
        // callback must set back to null.
        LoginManager state = LoginManager.companion.getInstance();
        List<Object> events = new ArrayList<>();
        // Records only the event; the message and the user info are ignored.
        kotlin.jvm.functions.Function3<LoginEvent, String, LoginManager.LoginUserInfo, kotlin.Unit> callback = (event, msg, info) -> {
            events.add(event);
            return kotlin.Unit.INSTANCE;
        };
        // The same refused reply, with a non-zero ret and a msg, is fed to both QQ callback
        // stages.
        JSONObject refused = new JSONObject("{\"ret\":100030,\"msg\":\"refused\"}");

        // The first stage gets an activity that is built but not set up; on the refused reply it
        // must clear qqListener and report one LoginError.
        state.qqListener = new OpenIdCallback(state.qqApi, Robolectric.buildActivity(LoginDialog.class).get(), callback, state);
        state.qqListener.onComplete(refused);
        assertNull(state.qqListener);
        // The second stage, UserInfoCallback, is checked the same way, so the events list ends
        // with exactly two LoginError entries.
        state.qqListener = new UserInfoCallback(callback, state.qqApi, state);
        state.qqListener.onComplete(refused);
        assertNull(state.qqListener);
        assertEquals(java.util.Arrays.asList(LoginEvent.LoginError, LoginEvent.LoginError), events);
    }

    @Test
    public void heldUserIsPostedWithoutBlockingLaterProfileFetches() {
        // Gson builds a user that has only the nickname set.
        UserProfileModel held = new com.google.gson.Gson().fromJson("{\"nickname\":\"held\"}", UserProfileModel.class);
        AccountManager.currentUser = held;
        // fetching starts false; the check after observeUser shows that posting the held user
        // leaves it false, so later profile fetches are not blocked.
        AccountManager.fetching = false;
        List<UserProfileModel> seen = new ArrayList<>();
        LoginDialog owner = Robolectric.buildActivity(LoginDialog.class).setup().get();

        // The held user reaches the observer only after the main looper is idled, so the post is
        // queued rather than delivered inline.
        AccountManager.INSTANCE.observeUser(owner, seen::add, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(held, seen.get(0));
        assertFalse(AccountManager.fetching);
    }

    @Test
    public void storedTokenTextWithABadLastGroupDecodesToNull() {
        // A well-formed four-character group decodes to the single byte asserted here.
        assertEquals("A", new String(util.Base64.decode("QQ==")));
        // A non-Base64 character in the last group makes decode return null instead of throwing.
        assertNull(util.Base64.decode("QU\u00e9="));
    }

    /** The cached profile row once it is there (or gone), read off the main thread as Room requires. */
    private static Attachment awaitCache(boolean present) throws Exception {
        // Polls up to 200 times with 10 ms gaps and returns the last row read. If time runs out,
        // that row may still not match present, so callers assert on it.
        Attachment row = null;
        for (int i = 0; i < 200; i++) {
            row = onWorker(() -> CacheDatabase.instance.cacheDao().find("user_info"));
            // Stops as soon as presence matches the wanted state: a row for true, null for false.
            if ((row != null) == present) {
                break;
            }
            Thread.sleep(10);
        }
        return row;
    }

    /**
     * Runs the task on a fresh single-thread executor and blocks for its result. get() rethrows
     * any task failure wrapped in ExecutionException, and the finally block shuts the executor
     * down in every case.
     */
    private static <T> T onWorker(Callable<T> task) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(task).get();
        } finally {
            worker.shutdown();
        }
    }
}
