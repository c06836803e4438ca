/*
 * Stand-in for the QQ open SDK (not obtainable here; there is no QQ app to hand the login to).
 * login answers the listener on the main thread as a granted QQ authorisation would: ret 0, an
 * openid computed from the app id (so the same app always gets the same user), an access token and
 * its lifetime. onActivityResultData reads the result extras the QQ app returns for a request.
 * Only the members the app calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void logout(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String appId = token.getAppId();
                JSONObject json = new JSONObject();
                json.put("ret", 0);
                json.put("openid", hex("openid:" + appId).toUpperCase(Locale.ROOT));
                json.put("access_token", hex("token:" + appId + ":" + System.nanoTime()).toUpperCase(Locale.ROOT));
                json.put("expires_in", "7776000");
                listener.onComplete(json);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        String targetUrl = params.getString("targetUrl");
        String title = params.getString("title");
        final boolean valid = targetUrl != null && (targetUrl.startsWith("http://") || targetUrl.startsWith("https://"))
                && title != null && !title.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!valid) {
                listener.onError(new UiError(-6, "传入参数有误!", "targetUrl or title invalid"));
                return;
            }
            try {
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        });
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * The QQ app's reply to a login request (11101): RESULT_OK with key_error_code 0 completes
     * with key_response, another code fails with key_error_msg/key_error_detail, anything else
     * cancels. Returns whether the request code was one of QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 11101 || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return true;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra("key_response");
        try {
            listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), response));
        }
        return true;
    }

    private static String hex(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
