/*
 * On click, ends the preview activity it was built with by calling finishWithResult("failed"),
 * without looking at the selection.
 */
package app.mediapicker.listener;

import android.view.View;

import com.lorvenor.lib.mediapicker.ui.activity.MediaPreviewActivity;

public final class FailedClickListener implements View.OnClickListener {
    public final MediaPreviewActivity activity;

    public FailedClickListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaPreviewActivity activity = this.activity;
        activity.finishWithResult("failed");
    }
}
