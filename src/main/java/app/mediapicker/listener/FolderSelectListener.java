/*
 * Reacts to a folder chosen from the picker's folder list. It closes the popup, loads that
 * folder's items into the media adapter and shows the folder's name in the binding's folder text.
 * The popup and adapter steps are skipped when those fields are null, but a null binding throws.
 */
package app.mediapicker.listener;

import com.lorvenor.lib.mediapicker.model.MediaFolderModel;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity;

import media.picker.adapter.FolderAdapter;
import media.picker.adapter.MediaAdapter;
import app.mediapicker.databinding.MediaPickerBinding;
import androidx.appcompat.widget.ListPopupWindow;
import kotlin.jvm.internal.Intrinsics;

public final class FolderSelectListener implements FolderAdapter.OnFolderSelectListener {
    public final MediaPickerActivity activity;

    public FolderSelectListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(int position, MediaFolderModel folder) {
        MediaPickerActivity pickerActivity = this.activity;
        ListPopupWindow popup = pickerActivity.popupWindow;
        if (popup != null) {
            popup.dismiss();
        }

        MediaAdapter adapter = pickerActivity.mediaAdapter;
        if (adapter != null) {
            adapter.setItems(folder.getItems());
        }

        MediaPickerBinding binding = pickerActivity.binding;
        if (binding == null) {
            // This Kotlin runtime call throws an uninitialized-property error itself, so the
            // following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
            throw null;
        } else {
            binding.folderText.setText(folder.getFolderName());
        }
    }
}
