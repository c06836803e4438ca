/*
 * Sends a tap on the crop screen's back control to the activity's OnBackPressedDispatcher,
 * matching what the system back gesture triggers.
 */
package app.piccrop.click;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

public final class PicCropBackClickListener implements View.OnClickListener {
    /**
     * Activity whose dispatcher handles the press; assigned once when the listener is built.
     */
    public final PicCropActivity activity;

    public PicCropBackClickListener(PicCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The back-press dispatcher runs the registered callbacks, else finishes the activity.
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
