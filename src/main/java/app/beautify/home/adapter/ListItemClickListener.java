/*
 * Opens PictureDetailActivity when an AvatarPictureItem in a list is tapped. The owning
 * MultiTypeAdapter's extras list is shared as the picture set, and the index captured at
 * construction is the current position. Page index, cid, item type, base uri and picture style are
 * read from the item when clicked. It mirrors GridItemClickListener.
 */
package app.beautify.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;

import java.util.ArrayList;

public final class ListItemClickListener implements android.view.View.OnClickListener {
    public final AvatarPictureItem album;

    public final app.adapter.BaseViewHolder holder;

    /**
     * This is the index of the tapped entry, passed as current_position_key, so it should fall
     * within the shared extras list.
     */
    public final int position;

    public ListItemClickListener(AvatarPictureItem hostItem, app.adapter.BaseViewHolder viewHolder, int position) {
        album = hostItem;
        holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View it) {
        app.adapter.MultiTypeAdapter multiTypeAdapter = album.adapter;
        ArrayList<Object> extras = multiTypeAdapter == null ? null : multiTypeAdapter.extras;
        // A null adapter, null extras or empty extras ends the click before any shared state or
        // intent is created.
        if ((extras == null || extras.isEmpty())) return;
        // Built and start intent.
        PictureDetailActivity.Companion companion = PictureDetailActivity.Companion;
        // The whole extras list is shared, not just the tapped picture, so the detail screen
        // receives every entry.
        companion.setSharedPictures(extras);

        Intent intent = new Intent(holder.itemView.getContext(), PictureDetailActivity.class);
        Bundle bundle = new Bundle();
        // Page index and cid are taken from the item's pageIndex and cid, and type from
        // itemType.
        bundle.putInt("page_index_key", album.getPageIndex());
        bundle.putInt("cid_key", album.getCid());
        bundle.putInt("type_key", album.getItemType());
        bundle.putInt("current_position_key", position);
        bundle.putString("base_uri_key", album.getBaseUri());
        bundle.putParcelable("pic_style_model_key", album.getPictureStyleModel());

        intent.putExtras(bundle);

        Context context = holder.itemView.getContext();
        // Without an Activity context the launch needs its own task, hence NEW_TASK. CLEAR_TOP is
        // applied regardless.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            // Exceptions from the launch are caught and dropped.
            ContextCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
        }
    }
}
