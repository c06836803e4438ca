/*
 * On click, passes the constant 5 to the activity's selectRatio; the sibling mode listeners differ
 * only in this value.
 */
package app.piccrop.click;

import android.view.View;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

public final class PicCropModeFiveClickListener implements View.OnClickListener {
    /**
     * Activity the value goes to; fixed at construction.
     */
    public final PicCropActivity activity;

    public PicCropModeFiveClickListener(PicCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PicCropActivity activity = this.activity;
        activity.selectRatio(5);
    }
}
