/*
 * Logs the user out on click, posts false on the "livedata_userinfo" bus channel for observers of
 * user info, then closes the settings screen.
 */
package app.handlers

import android.view.View
import app.account.AccountManager
import app.livedata.bus.LiveDataBus
import com.lorvenor.picture.beautify.app.activity.SettingActivity

class LogoutClickListener(activity: SettingActivity) : View.OnClickListener {
    private val activity: SettingActivity = activity

    override fun onClick(view: View) {
        AccountManager.logout()
        LiveDataBus.instance.with("livedata_userinfo", Boolean::class.java).post(false)
        activity.finish()
    }
}
