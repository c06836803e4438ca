/*
 * Handles the picker's finish tap. If the media adapter holds at least one selected item, the
 * activity finishes. Otherwise a prompt to select at least one item appears through the shared
 * toast in ToastHolder, which is created once and afterwards reused with new text.
 */
package app.mediapicker.listener;

import android.view.View;
import android.widget.Toast;

import media.picker.adapter.MediaAdapter;
import app.media.ToastHolder;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final MediaPickerActivity activity;

    public FinishClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MediaPickerActivity activity = this.activity;
        MediaAdapter mediaAdapter = activity.mediaAdapter;
        // Throws if the activity has no adapter yet, so this tap only works after the adapter has
        // been set.
        Intrinsics.checkNotNull(mediaAdapter);
        if (mediaAdapter.selected.size() > 0) {
            activity.finish();
        } else {
            Toast current = ToastHolder.toast;
            if (current == null) {
                Toast newToast = Toast.makeText(activity, "请至少选择一个", 0);
                ToastHolder.toast = newToast;
                if (newToast != null)
                    newToast.setGravity(17, 0, 0);
            } else current.setText("请至少选择一个");
            Toast shownToast = ToastHolder.toast;
            Intrinsics.checkNotNull(shownToast);
            shownToast.show();
        }
    }
}
