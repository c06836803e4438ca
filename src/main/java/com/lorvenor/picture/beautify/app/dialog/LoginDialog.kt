/*
 * Shows login as an activity with a centered window at five sixths of the screen width, whose QQ
 * and WeChat areas get click listeners together with the agreement checkbox. handleLoginResult
 * takes a login outcome: on failure it hides the loading view and shows a toast. On success it
 * builds a request map and runs ThirdPartyLoginCoroutine in loginViewModel's scope, with the
 * result observed by LoginResultObserver. observeUserProfile registers a profile observer on
 * LiveDataBus and then starts this activity. QQ activity results for request 11101 are passed to
 * the Tencent SDK with the listener held by LoginManager.
 */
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
import app.livedata.bus.LiveDataBus
import app.account.AccountManager
import app.dialog.LoginResultObserver
import app.dialog.PrivacyPolicyClickListener
import app.dialog.QqLoginClickListener
import app.dialog.UserServiceClickListener
import app.dialog.WechatLoginClickListener
import app.category.net.LoginViewModel
import app.category.net.LoginErrorHandler
import app.category.net.ThirdPartyLoginCoroutine
import app.login.LoginChannel
import app.login.LoginManager
import app.login.LoginEvent
import com.studio.ui.dialog.loading.LoadingDialog
import androidx.fragment.app.FragmentActivity
import com.lorvenor.picture.beautify.app.model.LoginModel
import com.tencent.tauth.Tencent
import org.json.JSONException
import org.json.JSONObject

class LoginDialog : FragmentActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Reads dialog.loadingView and dialog.loginViewModel, both lateinit, so it must only run
         * after the dialog's onCreate. Any status other than the four handled is ignored.
         */
        @JvmStatic
        fun handleLoginResult(
            dialog: LoginDialog,
            channel: LoginChannel,
            status: LoginEvent,
            message: String?,
            userInfo: LoginManager.LoginUserInfo?
        ) {
            when {
                status == LoginEvent.LoginCancel -> {
                    // The loading view is hidden only while the activity is not finishing and the
                    // view is actually showing.
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 取消登录
                    ToastUtil.toast("取消登录")
                }
                status == LoginEvent.LoginError -> {
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 登录失败
                    ToastUtil.showFormatted("登录失败:%s", message)
                }
                status == LoginEvent.LoginWarning -> {
                    if (!dialog.isFinishing && dialog.loadingView.isShowing) {
                        dialog.loadingView.hide()
                    }
                    // 登录警告
                    ToastUtil.toast(message)
                }
                status == LoginEvent.LoginSuccess -> {
                    // Throws NullPointerException if a success arrives without user info; past
                    // this line userInfo is smart-cast to non-null.
                    userInfo!!
                    val loginViewModel = dialog.loginViewModel
                    // 执行绑定
                    val gender = when (userInfo.gender) {
                        "男" -> "1"
                        "女" -> "2"
                        else -> "0"
                    }
                    // This when has no else, so a new LoginChannel value will not compile until a
                    // branch is added here.
                    val platform = when (channel) {
                        LoginChannel.QQ -> "qq"
                        LoginChannel.WECHAT -> "wechat"
                    }
                    var nickName = userInfo.nickname
                    // A null, empty or whitespace-only nickname is sent as "空白名".
                    if (nickName.isNullOrBlank() || nickName.isNullOrEmpty()) {
                        nickName = "空白名"
                    }
                    val map = hashMapOf<String, String>()
                    map["gender"] = gender
                    map["open_id"] = userInfo.openId
                    // Throws if figureUrl2 is null; a whitespace-only URL is sent as an empty
                    // string.
                    val avatarUrl = userInfo.figureUrl2!!
                    map["avatar_url"] = if (avatarUrl.isBlank()) "" else avatarUrl
                    map["nickname"] = nickName
                    map["platform"] = platform
                    val data = MutableLiveData<LoginModel>()
                    // LoginErrorHandler receives the same data object as the coroutine, so
                    // failures and results both go to that one LiveData.
                    loginViewModel.scopeNetLife { ThirdPartyLoginCoroutine(data, map).login(this) }.errorCallback =
                        LoginErrorHandler(data)
                    // The observer is bound to the dialog's lifecycle, so it only gets values
                    // while the dialog is at least started and is removed when it is destroyed.
                    // Each success creates a new LiveData and observer.
                    data.observe(dialog, LoginResultObserver(dialog))
                }
                else -> {
                }
            }
        }

        /**
         * The profile observer lives as long as owner, not as long as the dialog, so it can still
         * get a profile after the dialog is gone.
         */
        @JvmStatic
        fun observeUserProfile(
            activity: Activity,
            owner: LifecycleOwner,
            observer: Observer<UserProfileModel>?
        ) {
            // The observer is registered before the dialog starts, so a profile posted on
            // "userProfile" during login reaches it while owner is active. Without one, the caller
            // follows the login some other way.
            if (observer != null) LiveDataBus.get().with("userProfile", UserProfileModel::class.java).observe(owner, observer)
            activity.startActivity(Intent(activity, LoginDialog::class.java))
        }
    }

    /**
     * Both are set in onCreate and read by handleLoginResult; touching them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: LoadingDialog
    lateinit var loginViewModel: LoginViewModel

    // QQ 登录回调结果交给当前监听处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val loginManager = LoginManager.companion.getInstance()
        if (requestCode == 11101) {
            // Only request 11101 is handled here, and nothing happens if no QQ listener is
            // registered.
            val listener = loginManager.qqListener
            if (listener != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, listener)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the observers held by AccountManager when this activity is destroyed.
        AccountManager.clearObservers()
        checkNotNull(loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login)
        // Created before any login can finish, so handleLoginResult always finds it set.
        loadingView = LoadingDialog(this, null)
        window.setGravity(Gravity.CENTER)
        // 设置窗口大小
        val lp: WindowManager.LayoutParams = window.attributes
        // Integer maths: a 1080-pixel screen gives a 900-pixel window width.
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
        // Both login listeners get the agreement checkbox and this activity, the same one
        // handleLoginResult takes as dialog.
        qqLoginL.setOnClickListener(QqLoginClickListener(agreeCk, this))
        wxLoginL.setOnClickListener(WechatLoginClickListener(agreeCk, this))

        // 初始变量
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

}
