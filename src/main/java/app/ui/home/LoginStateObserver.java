/*
 * Refreshes the profile screen when the login-state flag changes. A true value shows the current
 * user, but only if AccountManager still reports a login and holds a user; otherwise nothing
 * happens. A false value passes null to showUserProfile.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import app.account.AccountManager;
import com.lorvenor.picture.beautify.app.model.UserProfileModel;

public final class LoginStateObserver implements Observer<Boolean> {
    public final ProfileFragment fragment;

    public LoginStateObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.startIndex;
        UserProfileModel userProfileModel = null;
        // Unboxing here throws NullPointerException if the emitted Boolean is null.
        if (bool) {
            if (!AccountManager.INSTANCE.isLoggedIn()) {
                return;
            }
            userProfileModel = AccountManager.currentUser;
            if (userProfileModel == null) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(userProfileModel);
        }
        profileFragment.showUserProfile(userProfileModel);
    }
}
