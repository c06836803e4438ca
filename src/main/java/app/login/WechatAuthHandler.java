/*
 * Turns a WeChat auth response into a finished login through up to two chained HTTP calls. onResp
 * reports failure codes straight to the callback. On success it trades the auth code for openid
 * and access_token, and that reply's callback then fetches the user profile, whose callback builds
 * LoginUserInfo and reports LoginSuccess. Each request runs as a JsonFetchTask on
 * AsyncExecutors.executor, and the caller's callback is handed on unchanged from stage to stage.
 */
package app.login;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.login.LoginManager.LoginUserInfo;
import app.net.json.AsyncExecutors;
import app.net.json.JsonCallback;
import app.net.json.JsonFetchTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

/**
 * One instance per WeChat login call; LoginManager stores it and feeds it the responses passed to
 * dispatchResp.
 */
public final class WechatAuthHandler implements IWXAPIEventHandler {
  public final Function3<? super LoginEvent, ? super String, ? super LoginUserInfo, Unit> callback;

  public WechatAuthHandler(Function3<? super LoginEvent, ? super String, ? super LoginUserInfo, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public void onReq(@NotNull BaseReq baseReq) {
    // Requests from WeChat are ignored once they pass the null check.
    if (baseReq == null) {
      throw new NullPointerException("baseReq cannot be null.");
    }
  }

  @Override
  public void onResp(@NotNull BaseResp baseResp) {
    if (baseResp == null) {
      throw new NullPointerException("baseResp cannot be null.");
    }
    // Denied and other failure codes report LoginError, cancelled reports LoginCancel, and OK
    // goes on to the token request.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        // 授权被拒绝
        this.callback.invoke(LoginEvent.LoginError, baseResp.errStr, null);
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        // 用户取消授权
        this.callback.invoke(LoginEvent.LoginCancel, baseResp.errStr, null);
        break;
      // The host defaults to the public WeChat API and can be replaced through the wechat.api.url
      // system property; the code from the auth response is exchanged for a token.
      case BaseResp.ErrCode.ERR_OK:
        // 授权成功，用code换取access_token
        String url = System.getProperty("wechat.api.url", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
            "&secret=YOUR_WECHAT_APP_SECRET" +
            "&code=" + ((SendAuth.Resp) baseResp).code +
            "&grant_type=authorization_code";
        // Only the endpoint is logged, not the full URL with its query.
        Log.d("LoginManager", "https://api.weixin.qq.com/sns/oauth2/access_token");
        AccessTokenCallback listener = new AccessTokenCallback(callback);
        JsonFetchTask task = new JsonFetchTask(url, listener);
        try {
          // If the executor rejects the task, the login ends silently and the callback is never
          // invoked.
          AsyncExecutors.executor.execute(task);
        } catch (RejectedExecutionException ignored) {
          // 线程池拒绝任务时放弃本次请求
        }
        break;
      default:
        // Any code other than OK, denied or cancelled also ends the login with LoginError and the
        // SDK's errStr.
        this.callback.invoke(LoginEvent.LoginError, baseResp.errStr, null);
    }
  }

  // 获取access_token的回调：再请求用户信息
  public static final class AccessTokenCallback implements JsonCallback {
    public final Function3<? super LoginEvent, ? super String, ? super LoginUserInfo, Unit> callback;

    public AccessTokenCallback(Function3<? super LoginEvent, ? super String, ? super LoginUserInfo, Unit> callback) {
      this.callback = callback;
    }

    @Override
    public void onSuccess(@NotNull JSONObject jsonObject) {
      if (jsonObject == null) {
        throw new NullPointerException("jsonObject cannot be null.");
      }
      try {
        // getString throws when a key is missing, for example in a reply without openid, and the
        // catch below turns that into LoginError.
        final String openId = jsonObject.getString("openid");
        final String accessToken = jsonObject.getString("access_token");
        String url = System.getProperty("wechat.api.url", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
        Log.d("LoginManager", "https://api.weixin.qq.com/sns/userinfo");
        // openId and accessToken travel to the next callback because the profile reply is combined
        // with them to build LoginUserInfo.
        UserInfoCallback listener = new UserInfoCallback(callback, openId, accessToken);
        JsonFetchTask task = new JsonFetchTask(url, listener);
        try {
          // A rejected task drops the profile request, and the callback is never invoked.
          AsyncExecutors.executor.execute(task);
        } catch (RejectedExecutionException ignored) {
          // 线程池拒绝任务时放弃本次请求
        }
      } catch (Exception e) {
        // json解析异常
        this.callback.invoke(LoginEvent.LoginError, e.getMessage() == null ? "" : e.getMessage(), null);
      }
    }

    @Override
    public void onError(@NotNull String message) {
      if (message == null) {
        throw new NullPointerException("message cannot be null.");
      }
      // Failures reported by the fetch task end the login with LoginError and the task's message.
      this.callback.invoke(LoginEvent.LoginError, message, null);
    }
  }

  // 获取用户信息的回调
  public final static class UserInfoCallback implements JsonCallback {
    public final Function3<? super LoginEvent, ? super String, ? super LoginManager.LoginUserInfo, Unit> callback;
    /**
     * Taken from the access-token reply, not from the profile reply.
     */
    public final String openId;
    public final String accessToken;

    public UserInfoCallback(Function3<? super LoginEvent, ? super String, ? super LoginManager.LoginUserInfo, Unit> callback, String openId, String accessToken) {
      this.callback = callback;
      this.openId = openId;
      this.accessToken = accessToken;
    }

    @Override
    public void onSuccess(@NotNull JSONObject jsonObject) {
      if (jsonObject == null) {
        throw new NullPointerException("jsonObject cannot be null.");
      }
      try {
        // A missing nickname, headimgurl or unionid, or a sex that is not an integer, throws and
        // becomes LoginError rather than a partial result. A sex of 1 maps to 男 and every other
        // number, 0 included, maps to 女. Both avatar fields receive the same headimgurl value.
        LoginUserInfo info = new LoginUserInfo(
            jsonObject.getString("nickname"),
            jsonObject.getInt("sex") == 1 ? "男" : "女",
            jsonObject.getString("headimgurl") == null ? "" : jsonObject.getString("headimgurl"),
            jsonObject.getString("headimgurl") == null ? "" : jsonObject.getString("headimgurl"),
            openId,
            accessToken,
            jsonObject.getString("unionid")
        );
        // 登录成功
        callback.invoke(LoginEvent.LoginSuccess, "登录成功", info);
      } catch (Exception e) {
        // json解析异常
        callback.invoke(LoginEvent.LoginError, e.getMessage() == null ? "" : e.getMessage(), null);
      }
    }

    @Override
    public void onError(@NotNull String message) {
      if (message == null) {
        throw new NullPointerException("message cannot be null.");
      }
      // A failed profile fetch reports LoginError, even though the token step already succeeded.
      callback.invoke(LoginEvent.LoginError, message, null);
    }
  }
}
