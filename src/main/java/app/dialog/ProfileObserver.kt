/*
 * Receives the result of a user-profile load for a LoginDialog. When the value is null it shows a
 * failure toast. Otherwise it re-posts the model on the "userProfile" bus channel for other
 * subscribers. In both cases it hides a visible loading view while the dialog is not finishing,
 * and then finishes the dialog.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.livedata.bus.LiveDataBus
import com.lorvenor.picture.beautify.app.dialog.LoginDialog
import com.lorvenor.picture.beautify.app.model.UserProfileModel
import util.ToastUtil

class ProfileObserver(val dialog: LoginDialog) : Observer<UserProfileModel> {
    override fun onChanged(t: UserProfileModel?) {
        // The cast changes nothing, since the parameter is already a nullable UserProfileModel.
        val model = t as UserProfileModel?
        if (model == null) {
            if (!dialog.isFinishing) {
                if (dialog.loadingView.isShowing) {
                    dialog.loadingView.hide()
                }
            }
            ToastUtil.showFormatted("获取用户信息失败")
        } else {
            if (!dialog.isFinishing) {
                if (dialog.loadingView.isShowing) {
                    dialog.loadingView.hide()
                }
            }
            LiveDataBus["userProfile", UserProfileModel::class.java].post(model)
        }
        // This runs in both branches, so the login screen closes even when the profile could not
        // be fetched.
        dialog.finish()
    }
}
