/*
 * Forwards a tap on a media thumbnail to the adapter's action listener, passing the cell's current
 * position.
 */
package media.picker.adapter;

import android.view.View;

import androidx.annotation.Nullable;

public final class ItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;

    public ItemClickListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(@Nullable View it) {
        MediaAdapter adapter = this.adapter;
        MediaAdapter.MediaViewHolder holder = this.holder;
        MediaAdapter.OnItemActionListener listener = adapter.listener;
        if (listener != null) {
            // The position is read at click time and counts the camera placeholder at index 0 when
            // one is shown.
            listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
