/*
 * Runs third-party login through the QQ and WeChat SDKs from one lazily built shared instance.
 * getInstance creates both SDK clients once; login then starts the chosen provider and keeps
 * either the QQ listener or a WechatAuthHandler, plus a fresh random state string, in fields.
 * WeChat callbacks reach that handler only through dispatchReq and dispatchResp, which forward
 * them only while a WeChat handler is set. A successful WeChat authorization is forwarded only if
 * its state equals the one issued by the latest login call, and each issued state is used up by
 * the first auth response that arrives.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.session.AppContext;
import app.util.AppUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import util.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.security.SecureRandom;
import java.util.Objects;

/**
 * Starts QQ or WeChat login and routes WeChat responses back to the handler of the latest login
 * call.
 */
public final class LoginManager {
  /**
   * Shared instance, created and filled with both SDK clients by Companion.getInstance; it stays
   * null until that first call.
   */
  public static LoginManager instance;
  public static final Companion companion = new Companion(null);
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

  // QQ登录信息
  public Tencent qqApi;
  public IUiListener qqListener;
  // 微信登录信息
  public IWXAPI wxApi;
  /**
   * Receives the WeChat callbacks passed to dispatchReq and dispatchResp; it is replaced on every
   * WeChat login call, so only the latest call's callback is ever reached.
   */
  public IWXAPIEventHandler wxHandler;
  /**
   * Random state sent with the latest WeChat auth request; dispatchResp reads and clears it on the
   * next auth response, so each value can match at most one response.
   */
  private String wxState;

  /**
   * 第三方登录
   *
   * @param context      当前Activity
   * @param loginChannel 登录渠道
   * @param callback     登录完成回调：[result] 结果，[resultMsg] 结果说明，[userInfo] 登录的用户信息
   */
  public void login(
      Context context, LoginChannel loginChannel,
      Function3<? super LoginEvent, ? super String, ? super LoginUserInfo, Unit> callback
  ) {
    // All three arguments are checked before any branch runs, so a null fails fast even when the
    // chosen channel has no SDK client.
    if (context == null) {
      throw new NullPointerException("context cannot be null.");
    }
    if (loginChannel == null) {
      throw new NullPointerException("loginChannel cannot be null.");
    }
    if (callback == null) {
      throw new NullPointerException("callback cannot be null.");
    }
    switch (loginChannel) {
      case QQ:
        // qq登录
        Tencent api = this.qqApi;
        // With no QQ client, which is the case for an instance not built by getInstance, the call
        // returns without ever invoking callback.
        if (api != null) {
          Activity activity = AppUtils.unwrapActivity(context);
          if (activity == null) {
            // Only the QQ branch needs an Activity; a null from unwrapActivity aborts the call
            // with an exception before any SDK call is made.
            throw new RuntimeException("context must typeof Activity.");
          }
          // 会话仍有效时先注销
          if (api.isSessionValid()) {
            api.logout(activity);
          }
          OpenIdCallback listener = new OpenIdCallback(api, activity, callback, this);
          // Kept in a field so the latest QQ listener is reachable after login returns.
          qqListener = listener;
          api.login(activity, "get_simple_userinfo", listener);
        }
        break;
      case WECHAT:
        // 微信登录
        IWXAPI wxApi = this.wxApi;
        if (wxApi != null) {
          // Cleared first so that, if WeChat is missing, a handler left from an earlier login no
          // longer receives dispatched responses.
          wxHandler = null;
          if (!wxApi.isWXAppInstalled()) {
            // WeChat not installed: only a toast is shown and callback is never invoked.
            ToastUtil.show("您还未安装微信客户端", Toast.LENGTH_SHORT);
          } else {
            wxHandler = new WechatAuthHandler(callback);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A new state replaces any earlier one, so a late success response to a previous
            // request no longer matches and is dropped in dispatchResp.
            wxState = newAuthState();
            req.state = wxState;
            wxApi.sendReq(req);
          }
        }
        break;
      default:
        ToastUtil.show("暂无其他登录渠道", Toast.LENGTH_SHORT);
    }
  }

  /**
   * 传入微信请求
   *
   * @param baseReq 微信请求
   */
  public void dispatchReq(BaseReq baseReq) {
    // Requests are dropped unless a WeChat login was started through login.
    if (baseReq == null) {
      throw new NullPointerException("baseReq cannot be null.");
    }
    // wxHandler is null until a WeChat login has been started and after a call that found WeChat
    // missing, so such requests go nowhere.
    if (wxApi != null && wxHandler != null) {
      wxHandler.onReq(baseReq);
    }
  }

  /**
   * 传入微信响应
   *
   * @param baseResp 微信响应
   */
  public void dispatchResp(BaseResp baseResp) {
    if (baseResp == null) {
      throw new NullPointerException("baseResp cannot be null.");
    }
    // Only auth responses are checked against the state; other response types go straight to the
    // handler.
    if (baseResp instanceof SendAuth.Resp) {
      String expected = wxState;
      // Cleared before the comparison, so the state is used up even when this response is
      // rejected; a replay of the same response then finds null and is dropped.
      wxState = null;
      // Only a success must match, while denied or cancelled responses are forwarded whatever
      // their state. Example: login issued state S; an OK response carrying S is forwarded, while
      // an OK response carrying anything else, or one arriving after S was used up, returns here
      // without reaching the handler.
      if (baseResp.errCode == BaseResp.ErrCode.ERR_OK
          && (expected == null || !expected.equals(((SendAuth.Resp) baseResp).state))) {
        return;
      }
    }
    if (wxApi != null && wxHandler != null) {
      wxHandler.onResp(baseResp);
    }
  }

  /**
   * Builds the state from 16 SecureRandom bytes as 32 lowercase hex digits; %02x turns each byte
   * into two digits, so 10 gives 0a and -1 gives ff.
   */
  private static String newAuthState() {
    byte[] bytes = new byte[16];
    new SecureRandom().nextBytes(bytes);
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }

  /**
   * 用户信息
   *
   * @param nickname    昵称
   * @param gender      性别
   * @param figureUrl1  头像Url1
   * @param figureUrl2  头像Url2
   * @param openId      openId
   * @param accessToken accessToken
   */
  public static final class LoginUserInfo {
    public final String nickname;
    public final String gender;
    public final String figureUrl1;
    public final String figureUrl2;

    public final String openId;
    public final String accessToken;

    public final String unionId;

    /**
     * openId, accessToken and unionId must be non-null, while nickname, gender and both avatar
     * URLs may be null.
     */
    public LoginUserInfo(
        String nickname, String gender, String figureUrl1, String figureUrl2, String openId,
        String accessToken, String unionId
    ) {
      if (openId == null) {
        throw new NullPointerException("openId cannot be null.");
      }
      if (accessToken == null) {
        throw new NullPointerException("accessToken cannot be null.");
      }
      if (unionId == null) {
        throw new NullPointerException("unionId cannot be null.");
      }
      this.nickname = nickname;
      this.gender = gender;
      this.figureUrl1 = figureUrl1;
      this.figureUrl2 = figureUrl2;
      this.openId = openId;
      this.accessToken = accessToken;
      this.unionId = unionId;
    }

    /**
     * Compares all seven fields in declaration order, null-safely through Intrinsics.areEqual, and
     * stops at the first difference.
     */
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof LoginUserInfo)) {
        return false;
      } else {
        LoginUserInfo loginUserInfo = (LoginUserInfo) o;
        if (!Intrinsics.areEqual(nickname, loginUserInfo.nickname)) {
          return false;
        } else if (!Intrinsics.areEqual(gender, loginUserInfo.gender)) {
          return false;
        } else if (!Intrinsics.areEqual(figureUrl1, loginUserInfo.figureUrl1)) {
          return false;
        } else if (!Intrinsics.areEqual(figureUrl2, loginUserInfo.figureUrl2)) {
          return false;
        } else if (!Intrinsics.areEqual(openId, loginUserInfo.openId)) {
          return false;
        } else if (!Intrinsics.areEqual(accessToken, loginUserInfo.accessToken)) {
          return false;
        } else {
          return Intrinsics.areEqual(unionId, loginUserInfo.unionId);
        }
      }
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and counts a null as 0. The last
     * three fields are dereferenced directly because the constructor rejects null for them.
     * Example: with all four leading fields null, result is still 0 when openId's hash is added.
     */
    public int hashCode() {
      String nickname = this.nickname;
      int result = 0;
      result = (nickname == null ? 0 : nickname.hashCode()) * 31;
      String gender = this.gender;
      result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
      String figureUrl1 = this.figureUrl1;
      result = (result + (figureUrl1 == null ? 0 : figureUrl1.hashCode())) * 31;
      String figureUrl2 = this.figureUrl2;
      result = (result + (figureUrl2 == null ? 0 : figureUrl2.hashCode())) * 31;
      result = result + openId.hashCode();
      result = result * 31 + accessToken.hashCode();
      result = result * 31 + unionId.hashCode();
      return result;
    }

    @NotNull
    public String toString() {
      return "LoginUserInfo(nickname=" + nickname + ", gender=" + gender + ", figureUrl1=" + figureUrl1 + ", figureUrl2=" + figureUrl2 + ", openId='" + openId + "', accessToken='" + accessToken + "', unionId='" + unionId + "')";
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. The first call creates
     * both SDK clients from the application context and registers the WeChat app id; later calls
     * return that same object.
     */
    synchronized public LoginManager getInstance() {
      if (instance == null) {
        instance = new LoginManager();
        instance.qqApi = Tencent.createInstance(QQ_APP_ID, AppContext.getContext());
        instance.wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), WECHAT_APP_ID, true);
        instance.wxApi.registerApp(WECHAT_APP_ID);
      }
      LoginManager instance = LoginManager.instance;
      if (instance == null) {
        throw new RuntimeException("LoginManager must exist.");
      }
      return instance;
    }
  }
}
