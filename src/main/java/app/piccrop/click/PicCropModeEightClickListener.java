/*
 * On click, passes the constant 8 to the activity's selectRatio; the sibling mode listeners differ
 * only in this value.
 */
package app.piccrop.click;

import android.view.View;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

public final class PicCropModeEightClickListener implements View.OnClickListener {
    /**
     * Activity the value goes to; fixed at construction.
     */
    public final PicCropActivity activity;

    public PicCropModeEightClickListener(PicCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PicCropActivity activity = this.activity;
        activity.selectRatio(8);
    }
}
