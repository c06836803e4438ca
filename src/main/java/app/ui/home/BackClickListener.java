/*
 * Click handler for the wallpaper detail screen that hands every click to the hosting activity's
 * back handling, as if system back were pressed.
 */
package app.ui.home;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    public BackClickListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperDetailFragment wallpaperDetailFragment = this.fragment;
        wallpaperDetailFragment.requireActivity().onBackPressed();
    }
}
