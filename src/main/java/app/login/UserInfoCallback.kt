/*
 * Second stage of QQ login: turns the profile response into a LoginUserInfo and reports
 * LoginSuccess or LoginError through callback. The openid and token come back from the Tencent
 * instance filled by OpenIdCallback.
 */
package app.login

import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class UserInfoCallback(
    private val callback: (status: LoginEvent, msg: String, userInfo: LoginManager.LoginUserInfo?) -> Unit,
    private val tencent: Tencent,
    private val state: LoginManager
) : IUiListener {
    override fun onComplete(p0: Any?) {
        (p0 as JSONObject).let {
            if (it.getInt("ret") == 0) {
                // Nickname, gender and both figureurl fields come from the response. The last
                // field is always an empty string.
                callback.invoke(
                    LoginEvent.LoginSuccess, "登录成功",
                    LoginManager.LoginUserInfo(
                        it.getString("nickname"),
                        it.getString("gender"),
                        it.getString("figureurl_qq_1"),
                        it.getString("figureurl_qq_2"),
                        tencent.openId,
                        tencent.accessToken,
                        ""
                    )
                )
            } else {
                callback.invoke(LoginEvent.LoginError, it.optString("msg"), null)
            }
        }
        // This runs after either branch, ending the pending QQ login.
        state.qqListener = null
    }

    override fun onCancel() {
        callback.invoke(LoginEvent.LoginCancel, "取消登录", null)
        state.qqListener = null
    }

    override fun onError(p0: UiError?) {
        p0?.let {
            callback.invoke(LoginEvent.LoginError, it.errorMessage, null)
            state.qqListener = null
        }
    }

}
