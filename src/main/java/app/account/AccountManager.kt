/*
 * Holds the signed-in user's profile and access token in process-wide fields and broadcasts
 * profile changes. observeUser registers an observer and, unless a request is already running,
 * fetches the profile in a coroutine bound to the owner's lifecycle. handleUserResponse stores the
 * profile under Lock, hands UserProfileSaver to PriorityExecutor, posts to userLiveData and
 * signals livedata_userinfo on the bus. A failed or empty response posts null and calls logout,
 * which blanks the token and its preference, queues ProfileCacheClearer and detaches every tracked
 * observer. getToken fills accessToken on demand from SharedPreferences by Base64-decoding and
 * AES-decrypting it.
 */
package app.account

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.livedata.bus.LiveDataBus
import app.network.ApiClient
import app.session.AppContext
import app.session.MainThreadHandler
import app.net.scope.LifecycleHelper
import app.util.AppUtils
import com.lorvenor.net.coroutine.Post
import com.lorvenor.net.response.Response
import com.lorvenor.picture.beautify.app.model.UserProfileModel
import executor.PriorityExecutor
import util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers

/**
 * 用户登录信息管理类
 */
object AccountManager {
    /**
     * Guards currentUser between the network write in handleUserResponse and the cache read in
     * observeUser.
     */
    @JvmField val Lock = Object()
    @JvmField var currentUser: UserProfileModel? = null
    @JvmField var accessToken: String? = null
    @JvmField val userLiveData = ObserverTrackingLiveData<UserProfileModel>()
    @Volatile
    @JvmField var fetching = false

    /**
     * Object initialisation runs once, on first access, so UserProfileLoader is queued exactly
     * once per process.
     */
    init {
        PriorityExecutor.execute(UserProfileLoader.INSTANCE)
    }

    fun handleUserResponse(response: Response<UserProfileModel>) {
        val profile = response.data
        if (response.isSuccessful && profile != null) {
            // The write happens under Lock so observeUser's optional check never sees a
            // half-published profile.
            synchronized(Lock) {
                currentUser = profile
            }
            PriorityExecutor.execute(UserProfileSaver.INSTANCE)
            userLiveData.postValue(currentUser)
            LiveDataBus.get().with("livedata_userinfo", Boolean::class.java).post(true)
        } else {
            userLiveData.postValue(null)
            logout()
        }
    }

    /**
     * With optional true and a profile already held, no request is made: ProfilePoster is posted
     * to the main handler and fetching is reset. While fetching is true, a second caller only
     * registers its observer and waits for the running request's post.
     */
    fun observeUser(owner: LifecycleOwner, observer: Observer<UserProfileModel>, optional: Boolean = false) {
        synchronized(this) {
            userLiveData.observe(owner, observer)

            if (fetching) {
                return
            }
            fetching = true

            if (optional) {
                synchronized(Lock) {
                    if (currentUser != null) {
                        MainThreadHandler.handler.post(ProfilePoster.INSTANCE)
                        fetching = false
                        return
                    }
                }
            }

            // The request runs on Dispatchers.Main tied to ON_DESTROY of owner; failures go to
            // ProfileErrorHandler, and fetching is cleared only after handleUserResponse returns.
            LifecycleHelper(owner, Lifecycle.Event.ON_DESTROY, Dispatchers.Main).launch {
                val response = Post<UserProfileModel>(ApiClient.httpClient, "/api/user/profile").await()
                handleUserResponse(response)
                fetching = false
            }.errorCallback = ProfileErrorHandler.INSTANCE

        }
    }

    /**
     * The token becomes the empty string rather than null, which getToken treats as unset and
     * re-reads from preferences.
     */
    fun logout() {
        var encode: String = ""
        accessToken = encode
        currentUser = null
        try {
            if (encode != "") {
                encode = try {
                    Base64.encode(AppUtils.aesEncrypt(encode.toByteArray(charset("UTF-8")), "YOUR_AES_KEY_16B".toByteArray(charset("UTF-8"))))
                } catch (e: UnsupportedEncodingException) {
                    throw SecurityException("encrypt fail!", e)
                }
            }
            val edit = AppContext.get().getSharedPreferences("account_prefs", Context.MODE_PRIVATE).edit()
            edit.putString("success_token", encode)
            // commit writes synchronously, so the preference is overwritten before the cache clear
            // is queued and observers are removed.
            edit.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PriorityExecutor.execute(ProfileCacheClearer.INSTANCE)
        clearObservers()
    }

    fun clearObservers() {
        val liveData: ObserverTrackingLiveData<UserProfileModel> = userLiveData
        // removeObserver does not touch this list, so it is not modified while it is being
        // iterated.
        for (observer in liveData.observers) {
            liveData.removeObserver(observer)
        }
        // Emptying the tracking list afterwards lets the next login start with no remembered
        // observers.
        liveData.observers.clear()
    }

    /**
     * 获取 Token
     */
    fun getToken(): String? {
        // isEmpty covers both null and the empty string, so preferences are consulted on each call
        // until a non-empty token is found.
        if (TextUtils.isEmpty(accessToken)) {
            var token = ""
            try {
                val stored = AppContext.get().getSharedPreferences("account_prefs", Context.MODE_PRIVATE).getString("success_token", null)
                if (stored != null) {
                    try {
                        // The stored value is Base64 text of AES ciphertext: it is decoded first,
                        // then decrypted, then read as UTF-8.
                        val decrypted: ByteArray = AppUtils.aesDecrypt(Base64.decode(stored), "YOUR_AES_KEY_16B".toByteArray(charset("UTF-8")))
                        token = String(decrypted, Charset.forName("UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        throw SecurityException("decrypt fail!", e)
                    }
                }
            } catch (ignored: Exception) { }
            accessToken = token
        }
        return accessToken
    }

    /**
     * True only when getToken yields a non-empty token, so it may trigger the preference read.
     */
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(this.getToken())

    /**
     * Keeps its own list of observers so that clearObservers can remove them all. Duplicates are
     * added once. As on the bus, an observer gets only the profiles posted after it subscribed, not
     * one left from an earlier login.
     */
    class ObserverTrackingLiveData<T> constructor() : LiveDataBus.BusLiveData<T>() {
        // Each observer appears once because both observe overrides check contains before adding.
        val observers = java.util.ArrayList<Observer<in T>>()

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, observer)
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(observer)
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }
    }

}
