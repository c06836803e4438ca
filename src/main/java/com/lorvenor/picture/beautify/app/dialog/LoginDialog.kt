package com.lorvenor.picture.beautify.app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.scopeNetLife
import com.iiitool.mhzs.R
import com.lorvenor.picture.beautify.app.model.UserProfileModel
import app.util.AppUtils
import util.ToastUtil
import com.studio.livedatabus.core.LiveDataBusCore
import app.account.AccountManager
import app.dialog.LoginResultObserver
import app.dialog.PrivacyPolicyClickListener
import app.dialog.QqLoginClickListener
import app.dialog.UserServiceClickListener
import app.dialog.WechatLoginClickListener
import app.category.net.LoginAction
import app.category.net.LoginErrorHandler
import app.category.net.ThirdPartyLoginCoroutine
import app.login.LoginChannel
import app.login.LoginManager
import app.login.LoginStatus
import com.studio.ui.dialog.loading.LoadingDialog
import d.l.b.p
import f.f.c.f.j_2
import f.f.c.f.l
import f.f.d.d_2
import f.f.d.e_2
import org.json.JSONException
import org.json.JSONObject

class LoginDialog : p() {

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun handleLoginResult(
            dialog: LoginDialog,
            channel: LoginChannel,
            status: LoginStatus,
            str: String,
            userInfo: LoginManager.LoginUserInfo?
        ) {
            when {
                status == LoginStatus.LoginCancel -> {
                    // The loading view is hidden only while the dialog is alive and the view is
                    // showing. This avoids touching a view whose window is gone.
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 取消登录
                    ToastUtil.toast("取消登录")
                }
                status == LoginStatus.LoginError -> {
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 登录失败
                    ToastUtil.showFormatted("登录失败:", str)
                }
                status == LoginStatus.LoginWarning -> {
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 登录警告
                    ToastUtil.toast(str)
                }
                status == LoginStatus.LoginSuccess -> {
                    // A success status must come with user info; a null here throws
                    // NullPointerException.
                    userInfo!!
                    val loginViewModel = dialog.loginViewModel
                    // 执行绑定
                    val gender = when (userInfo.gender) {
                        "男" -> "1"
                        "女" -> "2"
                        else -> "0"
                    }
                    // This when has no else branch, so adding a LoginChannel value breaks
                    // compilation until it gets a platform string.
                    val platform = when (channel) {
                        LoginChannel.LoginQQ -> "qq"
                        LoginChannel.LoginWechat -> "wechat"
                    }
                    var nickName = userInfo.nickname
                    if (nickName.isNullOrBlank() || nickName.isNullOrEmpty()) {
                        nickName = "空白名"
                    }
                    val map = hashMapOf<String, String>()
                    map["gender"] = gender
                    map["open_id"] = userInfo.openId
                    // Throws if figureUrl2 is null; a blank value is sent as an empty string.
                    val avatarUrl = userInfo.figureUrl2!!
                    map["avatar_url"] = if (avatarUrl.isBlank()) "" else avatarUrl
                    map["nickname"] = nickName
                    map["platform"] = platform
                    // The coroutine and its error handler both write to this LiveData. Observing
                    // it with the dialog as owner drops results that arrive after the dialog is
                    // destroyed.
                    val data = MutableLiveData<Any>()
                    loginViewModel.scopeNetLife(block = ThirdPartyLoginCoroutine(data, map, null)).b_3 =
                        LoginErrorHandler(data)
                    data.observe(dialog, LoginResultObserver(dialog))
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun observeUserProfile(
            activity: Activity,
            owner: LifecycleOwner,
            observer: Observer<UserProfileModel>
        ) {
            // The observer is registered before the dialog starts, so a profile posted on
            // "userProfile" during login reaches it while owner is active.
            LiveDataBusCore.get().with("userProfile", UserProfileModel::class.java).observe(owner, observer)
            activity.startActivity(Intent(activity, LoginDialog::class.java))
        }
    }

    lateinit var loadingView: LoadingDialog
    lateinit var loginViewModel: LoginAction

    // QQ 登录回调结果交给当前监听处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val loginManager = LoginManager.get()
        if (requestCode == 11101) {
            // Only request 11101 is handled here, and nothing happens if no QQ listener is
            // registered. The stored listener is the fallback when the manager has none for this
            // request code.
            var listener: f.f.d.c_2? = loginManager.qqListener
            if (listener != null) {
                f.f.c.e.a.g(
                    "openSDK_LOG.Tencent",
                    "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode +
                        ", data = null ? " + (data == null) + ", listener = null ? " + false
                )
                d_2.a("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode)
                val manager = f.f.b.d.c_2.a()
                f.f.c.e.a.g("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode)
                val action = j_2.c(requestCode)
                val actionListener: f.f.d.c_2?
                if (action == null) {
                    f.f.c.e.a.d("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode)
                    actionListener = null
                } else {
                    actionListener = manager.b(action)
                }
                if (actionListener == null) {
                    if (requestCode == 11101) {
                        f.f.c.e.a.d(
                            "openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728"
                        )
                    } else if (requestCode == 11105) {
                        f.f.c.e.a.d(
                            "openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728"
                        )
                    } else if (requestCode == 11106) {
                        f.f.c.e.a.d(
                            "openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728"
                        )
                    }
                } else {
                    listener = actionListener
                }
                // -1 is Activity.RESULT_OK. Any other result code, and a "cancel" result, skips
                // this block and ends at listener.a().
                if (resultCode == -1) {
                    // Missing data is reported through listener.b with code -6 rather than treated
                    // as a cancel.
                    if (data == null) {
                        listener.b(
                            e_2(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null.")
                        )
                        return
                    }
                    val keyAction = data.getStringExtra("key_action")
                    // For a login, error code 0 means success. A null response completes with an
                    // empty JSONObject, and an unparsable one goes to listener.b with code -4.
                    if ("action_login" == keyAction) {
                        val errorCode = data.getIntExtra("key_error_code", 0)
                        if (errorCode == 0) {
                            val response = data.getStringExtra("key_response")
                            if (response != null) {
                                try {
                                    listener.c(l.t(response))
                                    return
                                } catch (e: JSONException) {
                                    listener.b(e_2(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response))
                                    f.f.c.e.a.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e)
                                    return
                                }
                            }
                            f.f.c.e.a.c("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete")
                            listener.c(JSONObject())
                            return
                        }
                        f.f.c.e.a.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode)
                        val errorMsg = data.getStringExtra("key_error_msg")
                        val errorDetail = data.getStringExtra("key_error_detail")
                        listener.b(e_2(errorCode, errorMsg, errorDetail))
                        return
                    }
                    // Actions outside this list take the generic path. A nonzero error code fails,
                    // a null response completes empty, and a parse failure reports -4.
                    if ("action_share" != keyAction && "action_request_avatar" != keyAction &&
                        "action_request_dynamic_avatar" != keyAction &&
                        "action_request_set_emotion" != keyAction && "guildOpen" != keyAction
                    ) {
                        val errorCode = data.getIntExtra("key_error_code", 0)
                        if (errorCode != 0) {
                            val errorMsg = data.getStringExtra("key_error_msg")
                            val errorDetail = data.getStringExtra("key_error_detail")
                            listener.b(e_2(errorCode, errorMsg, errorDetail))
                            return
                        }
                        val response = data.getStringExtra("key_response")
                        if (response == null) {
                            listener.c(JSONObject())
                            return
                        }
                        try {
                            listener.c(l.t(response))
                            return
                        } catch (e: JSONException) {
                            listener.b(e_2(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!", response))
                        }
                        return
                    }
                    // The listed actions report through "result"/"response". "complete" parses the
                    // response, defaulting to {"ret": 0} when it is null. "error" fails with -6,
                    // and any other value returns without calling the listener.
                    val result = data.getStringExtra("result")
                    val response = data.getStringExtra("response")
                    if ("cancel" != result) {
                        if ("error" != result) {
                            if ("complete" == result) {
                                try {
                                    listener.c(JSONObject(response ?: "{\"ret\": 0}"))
                                    return
                                } catch (e: JSONException) {
                                    f.f.c.e.a.e("openSDK_LOG.UIListenerManager", "JSONException", e)
                                    listener.b(e_2(-4, "json error", response + ""))
                                    return
                                }
                            }
                            return
                        }
                        listener.b(e_2(-6, "unknown error", response + ""))
                        return
                    }
                }
                listener.a()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers are cleared on destroy so they do not outlive this dialog.
        AccountManager.instance.clearObservers()
        checkNotNull(loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login)
        // Created before any click can start a login, because handleLoginResult reads loadingView.
        loadingView = LoadingDialog(this, null)
        window.setGravity(Gravity.CENTER)
        // 设置窗口大小
        val lp: WindowManager.LayoutParams = window.attributes
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 5400 / 6 =
        // 900 px.
        val width = AppUtils.getScreenWidth() * 5 / 6
        lp.width = width
        window.attributes = lp

        val agreeCk = findViewById<CheckBox>(R.id.agree)
        val userServiceT = findViewById<TextView>(R.id.user_service)
        val privacyPolicyT = findViewById<TextView>(R.id.user_privacy)
        val qqLoginL = findViewById<FrameLayout>(R.id.qq_login_layout)
        val wxLoginL = findViewById<FrameLayout>(R.id.wx_login_layout)

        userServiceT.setOnClickListener(UserServiceClickListener(this))
        privacyPolicyT.setOnClickListener(PrivacyPolicyClickListener(this))
        // The agreement checkbox goes to both login listeners, which can read its state on click.
        qqLoginL.setOnClickListener(QqLoginClickListener(agreeCk, this))
        wxLoginL.setOnClickListener(WechatLoginClickListener(agreeCk, this))

        // 初始变量
        loginViewModel = ViewModelProvider(this).get(LoginAction::class.java)
    }

}
