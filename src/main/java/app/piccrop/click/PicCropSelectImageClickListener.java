/*
 * Opens the media picker for the crop activity when the select-image view is tapped; the listener
 * holds nothing but the activity reference.
 */
package app.piccrop.click;

import android.view.View;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

import app.permission.callback.MediaPickerLauncher;

public final class PicCropSelectImageClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor.
     */
    public final PicCropActivity activity;

    public PicCropSelectImageClickListener(PicCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PicCropActivity activity = this.activity;
        MediaPickerLauncher.openMediaPicker(activity);
    }
}
