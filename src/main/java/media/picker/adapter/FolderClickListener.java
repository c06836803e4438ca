/*
 * Handles a tap on one folder row: it notifies the owner's listener, moves the highlight to that
 * row, and then redraws every row.
 */
package media.picker.adapter;

import android.view.View;

import androidx.annotation.Nullable;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final int position;

    public FolderClickListener(FolderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(@Nullable View it) {
        FolderAdapter owner = this.owner;
        int position = this.position;
        // Tapping the already selected folder does nothing, so the listener fires only on a real
        // change, and it fires before selectedIndex is updated.
        if (owner.selectedIndex != position) {
            FolderAdapter.OnFolderSelectListener listener = owner.listener;
            if (listener != null) {
                listener.onFolderSelected(position, owner.folders.get(position));
            }
            owner.selectedIndex = position;
            owner.notifyDataSetChanged();
        }
    }
}
