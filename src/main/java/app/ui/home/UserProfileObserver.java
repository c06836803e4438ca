/*
 * Receives the profile produced by the login dialog that LoginClickListener opens, and forwards
 * it, null included, to the profile fragment's showUserProfile.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.model.UserProfileModel;

public final class UserProfileObserver implements Observer<UserProfileModel> {
    public final ProfileFragment fragment;

    public UserProfileObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(UserProfileModel userProfileModel) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.startIndex;
        profileFragment.showUserProfile(userProfileModel);
    }
}
