/*
 * Stand-in for the QQ open SDK (not obtainable here). getUserInfo answers the listener on the main
 * thread as QQ's get_simple_userinfo would: ret 0, a nickname and gender, and two picture URLs,
 * all computed from the token's openid. The pictures point at the backend stand-in's /img/ when the
 * system property backend.url is set.
 */
package com.tencent.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String openId = token.getOpenId();
            if (!token.isSessionValid() || openId == null) {
                listener.onError(new UiError(100030, "token invalid", null));
                return;
            }
            try {
                String picture = System.getProperty("backend.url", "http://127.0.0.1/") + "img/qq/" + openId;
                JSONObject json = new JSONObject();
                json.put("ret", 0);
                json.put("msg", "");
                json.put("nickname", "QQ用户" + openId.substring(0, 4));
                json.put("gender", (openId.charAt(0) & 1) == 0 ? "男" : "女");
                json.put("figureurl_qq_1", picture + "_40.png");
                json.put("figureurl_qq_2", picture + "_100.png");
                listener.onComplete(json);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }
}
