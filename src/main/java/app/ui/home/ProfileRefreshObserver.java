/*
 * Forwards each emitted user profile, null included, unchanged to the profile fragment's
 * showUserProfile.
 */
package app.ui.home;

import androidx.lifecycle.Observer;

import com.lorvenor.picture.beautify.app.model.UserProfileModel;

public final class ProfileRefreshObserver implements Observer<UserProfileModel> {
    public final ProfileFragment fragment;

    public ProfileRefreshObserver(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onChanged(UserProfileModel userProfileModel) {
        ProfileFragment profileFragment = this.fragment;
        int i = ProfileFragment.startIndex;
        profileFragment.showUserProfile(userProfileModel);
    }
}
