/*
 * Opens ShareDialog over a plain activity, with a ShareDispatcher holding fixed share content, and
 * then taps its rows. The WeChat row must start the WeChat entry activity with the title and page
 * URL in the intent extras. The QQ row must show the success toast once the main looper has run.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.login.LoginManager;
import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The share sheet as the profile tab opens it, with share_info's title, sub_title and url. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    private ShareDialog dialog;

    @Before
    public void openShareSheet() {
        // The SDK handles are made once per process; this test's application needs its own.
        LoginManager.instance = null;
        // Because LoginManager.instance is nulled first, getInstance builds new SDK handles, and
        // ShareConfig takes both from that one instance.
        ShareConfig.wxApi = LoginManager.companion.getInstance().wxApi;
        ShareConfig.qqApi = LoginManager.companion.getInstance().qqApi;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareContent content = new ShareContent();
        content.title = "头像壁纸";
        content.subTitle = "好看的头像和壁纸";
        content.url = "https://example.test/share";
        content.appName = activity.getString(R.string.app_name);
        // The dialog is shown here, so every test starts from the open sheet with the same
        // content.
        dialog = new ShareDialog(activity, true, true, activity.getString(R.string.app_name), "推荐", new ShareDispatcher(activity, content));
        dialog.show();
    }

    @Test
    public void wechatRowSendsTheWebPageToWechat() {
        // Called before the click; the QQ test does not call it.
        AppTestSupport.installWechat();
        Application app = RuntimeEnvironment.getApplication();

        dialog.findViewById(R.id.wx_layout).performClick();

        // The next started activity is the one the click launched, and its extras carry the
        // content set up in openShareSheet.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.getComponent().getClassName());
        assertEquals("头像壁纸", intent.getStringExtra("_wxobject_title"));
        assertEquals("https://example.test/share", intent.getStringExtra("_wxwebpageobject_webpageUrl"));
    }

    @Test
    public void qqRowSharesThroughQqAndToastsTheResult() {
        dialog.findViewById(R.id.qq_layout).performClick();
        // The toast is posted, so the looper must run before the latest toast text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
