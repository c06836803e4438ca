package app.mediapicker.listener;

import android.view.View;
import android.widget.ListView;

import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity;

import androidx.appcompat.widget.ListPopupWindow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the folder popup; does nothing while popupWindow is null.
 */
public final class PopupFolderClickListener implements View.OnClickListener {
    public final MediaPickerActivity activity;

    public PopupFolderClickListener(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaPickerActivity activity = this.activity;
        ListPopupWindow popup = activity.popupWindow;
        if (popup != null) {
            Intrinsics.checkNotNull(popup);
            // When isShowing() reports true the popup is dismissed. Otherwise it is shown and its list is
            // scrolled.
            if (popup.isShowing()) {
                ListPopupWindow it = activity.popupWindow;
                Intrinsics.checkNotNull(it);
                it.dismiss();
            } else {
                if (this.activity.popupWindow != null) this.activity.popupWindow.show();
                MediaPickerActivity it = activity;
                // Without a folder adapter the index is taken as 0.
                int selectedIndex = activity.folderAdapter == null ? 0 : activity.folderAdapter.selectedIndex;
                // Scroll so that the folder above the selected one is shown first.
                if (selectedIndex != 0) selectedIndex -= 1;
                // Index 0 is left unchanged so setSelection never gets -1. A selected index of 4
                // starts the list at row 3.
                int position = selectedIndex;
                ListPopupWindow shownPopup = it.popupWindow;
                Intrinsics.checkNotNull(shownPopup);
                ListView listView = shownPopup.getListView();
                Intrinsics.checkNotNull(listView);
                listView.setSelection(position);
            }
        }
    }
}
