/*
 * Opens PictureDetailActivity when a WallpaperItem is tapped. The item's picture list goes into
 * the activity companion's shared slot, and a bundle says which picture to show and how. Type 2
 * marks this path, while DetailClickListener sends type 1. Page index and cid are always -1 here.
 */
package app.beautify.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.lorvenor.picture.beautify.app.activity.PictureDetailActivity;

import java.util.ArrayList;

public final class DetailByTypeClickListener implements android.view.View.OnClickListener {
    public final WallpaperItem detail;

    public final app.adapter.BaseViewHolder holder;

    public DetailByTypeClickListener(WallpaperItem detailItem, app.adapter.BaseViewHolder viewHolder) {
        detail = detailItem;
        holder = viewHolder;
    }

    @Override
    public final void onClick(android.view.View it) {
        PictureDetailActivity.Companion companion = PictureDetailActivity.Companion;
        // The cast requires detail.pictures to be an ArrayList at click time.
        ArrayList pictures = (ArrayList) detail.pictures;

        // The pictures travel through the companion instead of the bundle, so they are set before
        // the start call below.
        companion.setSharedPictures(pictures);

        Intent intent = new Intent(holder.itemView.getContext(), PictureDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("page_index_key", -1);
        bundle.putInt("cid_key", -1);
        bundle.putInt("type_key", 2);
        bundle.putInt("current_position_key", detail.position);
        bundle.putString("base_uri_key", detail.userId);
        bundle.putParcelable("pic_style_model_key", detail.picStyle);

        intent.putExtras(bundle);

        Context context = holder.itemView.getContext();
        // A non-Activity context has no task to launch into, so NEW_TASK is added. CLEAR_TOP
        // finishes any activities above an existing PictureDetailActivity in the task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Any failure to start the activity is caught and ignored, so the tap simply has no
        // effect.
        try {
            ContextCompat.startActivity(context, intent, null);
        } catch (Throwable e) {
        }
    }
}
