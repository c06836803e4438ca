/*
 * Opens the preview from the picker when the media adapter has a selection. Otherwise it shows the
 * prompt to select at least one item through the shared ToastHolder toast, creating that toast on
 * first use and only changing its text afterwards.
 */
package app.mediapicker.listener;

import android.view.View;
import android.widget.Toast;

import media.picker.adapter.MediaAdapter;
import app.media.ToastHolder;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {
    public final MediaPickerActivity activity;

    public PreviewClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MediaPickerActivity activity = this.activity;
        MediaAdapter adapter = activity.mediaAdapter;
        Intrinsics.checkNotNull(adapter);
        if (adapter.selected.size() > 0) {
            // The preview starts at the first selected item's position in the adapter's full item
            // list. If that item is not in items, indexOf gives -1, and openPreview receives -1.
            activity.openPreview(adapter.items.indexOf(adapter.selected.get(0)));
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
