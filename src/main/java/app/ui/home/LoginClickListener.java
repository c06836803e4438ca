/*
 * Click handler on the profile screen that opens the login dialog only while AccountManager
 * reports no logged-in user. The UserProfileObserver passed to the dialog receives the resulting
 * profile and hands it to the fragment; clicks made while logged in do nothing.
 */
package app.ui.home;

import android.view.View;

import app.account.AccountManager;
import com.lorvenor.picture.beautify.app.dialog.LoginDialog;

public final class LoginClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LoginClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.startIndex;
        if (!AccountManager.INSTANCE.isLoggedIn()) {
            LoginDialog.observeUserProfile(profileFragment.requireActivity(), profileFragment, new UserProfileObserver(profileFragment));
        }
    }
}
