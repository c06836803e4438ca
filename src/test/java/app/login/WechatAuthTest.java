/*
 * Feeds WeChat SDK authorisation replies into WechatAuthHandler and records what the handler
 * reports through its three-argument callback. A class-wide BackendServer answers the OAuth calls;
 * its base URL is put in the wechat.api.url system property before any test runs. A successful
 * code is awaited by idling the main looper, while a failed send is checked right after onResp
 * returns.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stubs.backend.BackendServer;

/**
 * WeChat's authorisation reply turned into a login identity: the code is exchanged for an access
 * token and the user info through the two OAuth calls, here answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatAuthTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One server serves the whole class and is stopped in stopBackend.
        server = new BackendServer();
        // start() returns the base URL, and one trailing slash is stripped from it before it is
        // stored as the property.
        System.setProperty("wechat.api.url", server.start().replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void authorisedCodeGivesTheWechatUser() throws Exception {
        List<Object[]> results = new ArrayList<>();
        WechatAuthHandler handler = new WechatAuthHandler((event, message, info) -> {
            results.add(new Object[] {event, message, info});
            return Unit.INSTANCE;
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code42";

        handler.onResp(resp);
        // Up to 500 rounds of idling plus a 10 ms sleep, ending as soon as the callback has fired
        // once.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, results.size());
        assertEquals(LoginEvent.LoginSuccess, results.get(0)[0]);
        LoginManager.LoginUserInfo info = (LoginManager.LoginUserInfo) results.get(0)[2];
        // The expected values tie the result to the request: the nickname carries the code sent,
        // both figure URLs are equal, and the union id is the open id with a u prefix.
        assertEquals("wxuser_code42", info.nickname);
        assertEquals(info.figureUrl1, info.figureUrl2);
        assertEquals("u" + info.openId, info.unionId);
    }

    @Test
    public void failedSendIsReportedAsLoginError() {
        List<Object> events = new ArrayList<>();
        WechatAuthHandler handler = new WechatAuthHandler((event, message, info) -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;

        // No looper idling here: the error must already be recorded when onResp returns.
        handler.onResp(resp);

        assertEquals(java.util.Collections.singletonList(LoginEvent.LoginError), events);
    }

    @Test
    public void onlineCountKeepsEveryDigit() throws Exception {
        // parseJson reads text of the form online[0]=153; and getInt must return all three digits
        // of the count.
        assertEquals(153, app.net.json.HttpUtilsKt.parseJson("online[0]=153;").getInt("online"));
    }
}
