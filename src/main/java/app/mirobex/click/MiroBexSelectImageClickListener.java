/*
 * Opens the media picker for the activity when the select-image view is tapped; the listener keeps
 * no state beyond the activity reference.
 */
package app.mirobex.click;

import android.view.View;

import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;

import app.permission.callback.MediaPickerLauncher;

public final class MiroBexSelectImageClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor.
     */
    public final MiroBexActivity activity;

    public MiroBexSelectImageClickListener(MiroBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MiroBexActivity activity = this.activity;
        MediaPickerLauncher.openMediaPicker(activity);
    }
}
