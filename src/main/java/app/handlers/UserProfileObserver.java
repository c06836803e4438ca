/*
 * Shared observer for user profile results. A null value shows a toast asking the user to log in
 * again, and non-null values are ignored.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.model.UserProfileModel;

import util.ToastUtil;

public final class UserProfileObserver implements Observer {
    public static final UserProfileObserver INSTANCE = new UserProfileObserver();

    @Override
    public final void onChanged(Object it) {
        UserProfileModel userProfile = (UserProfileModel) it;
        if (userProfile == null) {
            ToastUtil.toast("用户信息获取失败,请重新登录");
        }

    }
}
