/*
 * Drives ProfileFragment inside a bare AppCompatActivity under Robolectric and checks what its
 * header and option rows do. Setup clears the static login state in AccountManager and fills
 * ConfigManager's store with a customer-service number and share JSON before attaching the
 * fragment, so each test starts logged out with known config. The tap helper clicks a view, drains
 * the main looper and pops the next activity the host started, so a null result means the click
 * launched nothing. Login goes through LoginDialog: QQ with a row tap, WeChat through a faked SDK
 * reply delivered to WXEntryActivity. AccountManager, LoginManager.instance and a system property
 * are static and outlive a test, so setup resets them before anything reads them.
 */
package app.ui.home;

import static com.lorvenor.picture.beautify.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.account.AccountManager;
import app.config.ConfigManager;
import app.login.LoginManager;
import app.share.ShareContent;
import app.share.ShareDialog;
import app.share.ShareDispatcher;
import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.AppTestSupport;
import com.lorvenor.picture.beautify.app.activity.FeedbackActivity;
import com.lorvenor.picture.beautify.app.activity.SettingActivity;
import com.lorvenor.picture.beautify.app.activity.WebActivity;
import com.lorvenor.picture.beautify.app.dialog.LoginDialog;
import com.lorvenor.picture.beautify.app.model.UserProfileModel;
import com.iiitool.mhzs.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The profile tab: its header through login and sign-out, and where each row leads. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private AppCompatActivity activity;
    private ProfileFragment fragment;

    @Before
    public void showProfileTab() {
        AppTestSupport.backend();
        // AccountManager keeps the token and user in static fields that outlive each test, so
        // without this a user logged in by an earlier test would still fill the header.
        AccountManager.accessToken = null;
        AccountManager.currentUser = null;
        Map<String, String> values = new HashMap<>();
        // The customer-service test expects this number as the uin of the chat link.
        values.put("kefu_qq", "800000001");
        values.put("share_info", "{\"title\":\"头像壁纸\",\"sub_title\":\"好看的头像和壁纸\",\"url\":\"https://example.test/share\"}");
        // The whole map is replaced with a mutable HashMap, which the share test later edits in
        // place with remove and put.
        ConfigManager.instance.store.values = values;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ProfileFragment();
        fragment.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so requireView works straight after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs work the fragment posted, so the header already shows the logged-out text before a
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView nickname() {
        return fragment.requireView().findViewById(R.id.tv_user_name);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields at most one launch
     * and never reports a launch from an earlier tap twice.
     */
    private Intent tap(int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void qqLoginFromTheHeaderShowsTheUserAndSignOutReturnsToLoggedOut() throws Exception {
        assertEquals("请先登录", nickname().getText().toString());
        Intent login = tap(R.id.user_header_ll);
        assertEquals(LoginDialog.class.getName(), login.getComponent().getClassName());

        // The dialog is built from the very intent the header emitted, so it sees the same extras
        // the app would pass.
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, login).setup().get();
        ((CheckBox) dialog.findViewById(R.id.agree)).setChecked(true);
        dialog.findViewById(R.id.qq_login_layout).performClick();
        // The QQ result arrives asynchronously, so the test polls the header text rather than
        // asserting at once.
        waitUntil(() -> nickname().getText().toString().startsWith("QQ用户"));
        TextView description = fragment.requireView().findViewById(R.id.tv_user_desc);
        assertEquals(View.VISIBLE, description.getVisibility());
        // Logged in, the header opens nothing.
        assertNull(tap(R.id.user_header_ll));

        // Sign-out happens in a separately built SettingActivity, not through the fragment, so the
        // header reset below shows the fragment follows a sign-out made elsewhere.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.sign_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", nickname().getText().toString());
        assertEquals(View.GONE, description.getVisibility());

        // Opening the login again does not bring back the signed-out user's profile.
        assertEquals(LoginDialog.class.getName(), tap(R.id.user_header_ll).getComponent().getClassName());
        assertEquals("请先登录", nickname().getText().toString());
    }

    /** Ticks the agreement and taps the WeChat row of the dialog the header opens; returns the state sent to WeChat. */
    private String startWechatLogin() {
        AppTestSupport.installWechat();
        // Dropped so the login below does not reuse a LoginManager built by an earlier test.
        LoginManager.instance = null;
        // One trailing slash is removed from the backend base URL, so a base ending in "/" and one
        // without give the same property value.
        System.setProperty("wechat.api.url", AppTestSupport.backend().baseUrl().replaceAll("/$", ""));
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, tap(R.id.user_header_ll)).setup().get();
        ((CheckBox) dialog.findViewById(R.id.agree)).setChecked(true);
        dialog.findViewById(R.id.wx_login_layout).performClick();
        // The intent is read from the application's queue, not the host activity's, because that
        // is where the test finds the start made by the WeChat row tap.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        // The state is handed back so the faked reply can echo it unchanged.
        return sent.getStringExtra("_wxapi_sendauth_req_state");
    }

    /** WeChat's reply as it starts the app's entry activity: the response plus the message extras the SDK checks. */
    private static void wechatReplies(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        Bundle extras = new Bundle();
        // toBundle writes errCode, code and state into the extras that WXEntryActivity reads back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + LoginManager.WECHAT_APP_ID;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // setup runs onCreate, which is where the entry activity receives this intent.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void wechatLoginFromTheHeaderShowsTheUser() {
        String state = startWechatLogin();
        wechatReplies(BaseResp.ErrCode.ERR_OK, "code7", state);
        // The backend user for code "code7" is expected to be named wxuser_code7; the wait ends
        // once the header shows it.
        waitUntil(() -> nickname().getText().toString().equals("wxuser_code7"));
        assertEquals("wechat", AccountManager.currentUser.getPlatform());
    }

    @Test
    public void refusedWechatLoginToastsAndStaysLoggedOut() {
        String state = startWechatLogin();
        wechatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null, state);
        // The cancel toast is posted, so the looper is drained before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertEquals("请先登录", nickname().getText().toString());
        assertNull(AccountManager.currentUser);
    }

    @Test
    public void feedbackAsksForLoginUntilLoggedIn() {
        Intent intent = tap(R.id.op_feedback);
        assertEquals("请先登录后再操作！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginDialog.class.getName(), intent.getComponent().getClassName());

        // Only the token is set and currentUser stays null, yet the row now opens feedback, so the
        // gate checked here rests on the token alone.
        AccountManager.accessToken = "token";
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.op_feedback).getComponent().getClassName());
    }

    @Test
    public void rowsOpenSettingsAndTheDocumentPages() {
        assertEquals(SettingActivity.class.getName(), tap(R.id.op_setting).getComponent().getClassName());
        int[] rows = {R.id.op_user_service, R.id.op_user_privacy, R.id.op_about};
        // Each row maps by index to a page name; op_about leads to content_copyright, not to a
        // page named after itself.
        String[] pages = {"user_service", "user_privacy", "content_copyright"};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = tap(rows[i]);
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            // The address is a fixed base plus the page name and ".html", passed under the url_key
            // extra.
            assertEquals("https://docs.example/protocol/" + pages[i] + ".html", intent.getStringExtra("url_key"));
        }
    }

    @Test
    public void shareOpensTheSheetWithTheConfiguredPage() {
        tap(R.id.op_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The sheet shown is a ShareDialog whose callback, a ShareDispatcher, holds the content
        // parsed from share_info.
        ShareContent shared = ((ShareDispatcher) ((ShareDialog) dialog).callback).params;
        assertEquals("头像壁纸", shared.title);
        assertEquals("https://example.test/share", shared.url);

        // Without share_info the sheet is not shown, and nothing fails.
        dialog.dismiss();
        ConfigManager.instance.store.values.remove("share_info");
        tap(R.id.op_share);
        // Identity with the dismissed dialog means no new dialog was created by this tap.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        // Nor with a share_info that lacks the page address.
        ((Map<String, String>) ConfigManager.instance.store.values).put("share_info", "{\"title\":\"头像壁纸\"}");
        tap(R.id.op_share);
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void customerServiceOpensQqChatOrToastsWithoutQq() {
        Intent chat = tap(R.id.op_kefu);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The uin is the kefu_qq value from the config set up in showProfileTab.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000001&version=1", chat.getDataString());

        // No app handles the mqqwpa scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so no launch is queued and the fragment shows its no-QQ
        // string instead.
        assertNull(tap(R.id.op_kefu));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_qq_error), ShadowToast.getTextOfLatestToast());
    }
}
