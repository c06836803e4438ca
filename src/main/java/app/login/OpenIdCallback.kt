/*
 * First stage of QQ login, receiving the authorization response as an IUiListener. On success it
 * stores the openid and access token on the shared Tencent instance. It then requests the profile
 * through a UserInfoCallback that shares the same callback and LoginManager. Failure and cancel
 * report through callback and clear state.qqListener here.
 */
package app.login

import android.app.Activity
import android.util.Log
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class OpenIdCallback(
    private val tencent: Tencent,
    private val activity: Activity,
    private val callback: (status: LoginEvent, msg: String, userInfo: LoginManager.LoginUserInfo?) -> Unit,
    private val state: LoginManager,
) : IUiListener {
    /**
     * Leaves state.qqListener set on success, because UserInfoCallback clears it once the profile
     * arrives. A nonzero ret reports LoginError and clears it.
     */
    override fun onComplete(p0: Any?) {
        Log.d("LoginManager", "qq -> onComplete")
        (p0 as JSONObject).let {
            if (it.getInt("ret") == 0) {
                val openId = it.getString("openid")
                val accessToken = it.getString("access_token")
                val expiresIn = it.getString("expires_in")
                // These are stored before getQQToken, and UserInfoCallback later reads openId and
                // accessToken back.
                tencent.openId = openId
                tencent.setAccessToken(
                    accessToken,
                    expiresIn
                )
                Log.d("LoginManager", "qq -> getUserInfo")
                // Fetch the profile with the freshly stored token
                UserInfo(tencent.getQQToken())
                    .getUserInfo(UserInfoCallback(callback, tencent, state))

            } else {
                callback.invoke(LoginEvent.LoginError, it.optString("msg"), null)
                state.qqListener = null
            }
        }
    }

    override fun onCancel() {
        callback.invoke(LoginEvent.LoginCancel, "取消登录", null)
        state.qqListener = null
    }

    override fun onError(p0: UiError?) {
        // A null error reports nothing.
        p0?.let {
            callback.invoke(LoginEvent.LoginError, it.errorMessage, null)
            state.qqListener = null
        }
    }
}
