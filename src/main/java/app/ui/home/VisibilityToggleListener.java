/*
 * Click handler on the wallpaper detail screen that toggles its title bar and download bar. The
 * flag lives on the fragment's barsVisible field, not on this listener, so any instance bound to
 * the same fragment shares one state.
 */
package app.ui.home;

import android.view.View;

import app.databinding.PicDownloadTitleBarBinding;

/**
 * Each click flips barsVisible and shows or hides both bars together. True gives 0 (VISIBLE), false
 * gives 8 (GONE).
 */
public final class VisibilityToggleListener implements View.OnClickListener {
    public final WallpaperDetailFragment fragment;

    public VisibilityToggleListener(WallpaperDetailFragment wallpaperDetailFragment) {
        this.fragment = wallpaperDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperDetailFragment wallpaperDetailFragment = this.fragment;
        boolean z = !wallpaperDetailFragment.barsVisible;
        // Written back before the views change, so the next click flips from the new value: true,
        // then a click sets false and hides both bars.
        wallpaperDetailFragment.barsVisible = z;
        int i = z ? 0 : 8;
        ((PicDownloadTitleBarBinding) wallpaperDetailFragment.binding).titleBarView.setVisibility(i);
        ((PicDownloadTitleBarBinding) wallpaperDetailFragment.binding).picDownloadView.setVisibility(i);
    }
}
