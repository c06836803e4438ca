/*
 * Toggles the selection of one media cell when its check box is tapped. It updates the box, the
 * cover and the adapter's selected list, then reports the new count to the listener. Oversized
 * videos are refused with a toast. When getClearAllFile is set, a new pick replaces the old one;
 * otherwise picks accumulate up to maxCount.
 */
package media.picker.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class SelectClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MediaAdapter.MediaViewHolder holder;

    public SelectClickListener(MediaAdapter adapter, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(@Nullable View it) {
        MediaAdapter adapter = this.adapter;
        MediaAdapter.MediaViewHolder holder = this.holder;
        // The size check comes first, so an oversized video can be neither selected nor unselected
        // here.
        if (adapter.isOverSize(holder)) {
            Toast.makeText(adapter.context, String.format(Locale.CHINA, "选择视频大于%dM,请重新选择", adapter.config.getFileMaxSize()), Toast.LENGTH_SHORT).show();
            return;
        }
        // A cell without a position yet (pending layout, removal) has no item to toggle.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // Any exception raised while toggling is printed and swallowed rather than passed on to
        // the click dispatcher.
        try {
            // The check box's own state, not the selected list, decides whether this tap removes
            // or adds.
            if (holder.checkView.checked) {
                holder.checkView.setChecked(false);
                holder.cover.setVisibility(View.GONE);
                MediaAdapter adapter2 = adapter;
                // The bounds check leaves selected untouched if the position no longer fits items.
                if (adapter2.items.size() > holder.getAdapterPosition()) {
                    adapter2.selected.remove(adapter2.items.get(holder.getAdapterPosition()));
                }
                MediaAdapter.OnItemActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onSelectionChanged(adapter.selected.size());
                }
            } else if (adapter.config.getClearAllFile()) {
                holder.checkView.setChecked(true);
                holder.cover.setVisibility(View.VISIBLE);
                MediaAdapter adapter3 = adapter;
                // Clearing before adding keeps at most one item selected in this mode; the full
                // redraw that follows unchecks the cell that held the previous pick.
                adapter3.selected.clear();
                if (holder.getAdapterPosition() > adapter3.items.size()) {
                    return;
                } else {
                    if (adapter3.items.size() > holder.getAdapterPosition()) {
                        adapter3.selected.add(adapter3.items.get(holder.getAdapterPosition()));
                    }
                }
                adapter3.notifyDataSetChanged();
                MediaAdapter.OnItemActionListener listener2 = adapter.listener;
                if (listener2 != null) {
                    listener2.onSelectionChanged(adapter.selected.size());
                }
            } else {
                MediaAdapter adapter4 = adapter;
                // The limit is checked before any state changes: with maxCount 9 and 9 picks, a
                // tenth tap only shows a toast and leaves the box unchecked.
                if (adapter4.selected.size() >= adapter4.maxCount) {
                    String msg = "";
                    // The message wording follows the media type's ordinal: 0 gives photos, 1
                    // gives videos, and anything else gives photos or videos.
                    switch (adapter4.config.getMediaType().ordinal()) {
                        case 0: {
                            msg = "您最多只能选择:" + adapter4.maxCount + "张照片";
                            break;
                        }
                        case 1: {
                            msg = "您最多只能选择:" + adapter4.maxCount + "个视频";
                            break;
                        }
                        default: {
                            msg = "您最多只能选择:" + adapter4.maxCount + "个照片或视频";
                            break;
                        }
                    }
                    Toast.makeText(adapter4.context, msg, Toast.LENGTH_SHORT).show();
                } else {
                    holder.checkView.setChecked(true);
                    holder.cover.setVisibility(View.VISIBLE);
                    adapter4.selected.add(adapter4.items.get(holder.getAdapterPosition()));
                    MediaAdapter.OnItemActionListener listener3 = adapter.listener;
                    if (listener3 != null) {
                        listener3.onSelectionChanged(adapter.selected.size());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
