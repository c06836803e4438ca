/*
 * Listens to the preview pager, and on each newly selected page rewrites the header counter before
 * asking the activity to refresh selection state. Only onPageSelected does any work. The scroll
 * and scroll-state callbacks are empty, so dragging between pages changes nothing until a page
 * becomes selected.
 */
package app.mediapicker.listener;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.mediapicker.databinding.MediaPreviewBinding;
import com.lorvenor.lib.mediapicker.model.MediaModel;
import com.lorvenor.lib.mediapicker.ui.activity.MediaPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Keeps the header counter in step with the page index passed to onPageSelected(), then calls refreshSelection
 * for that same index.
 */
public final class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MediaPreviewActivity activity;

    public PreviewPageChangeListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageSelected(int position) {
        MediaPreviewActivity previewActivity = activity;
        MediaPreviewBinding binding = previewActivity.bindingView;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
            throw null;
        }
        TextView titleView = binding.headLeftTitle;
        StringBuilder builder = new StringBuilder();
        // The counter is one-based over the list size: page index 2 of a 5-item list shows 3/5.
        int pageNumber = position + 1;
        StringBuilder prefix = builder.append(pageNumber).append('/');
        List<MediaModel> mediaList = previewActivity.list;
        // The total comes from the activity's list, which throws if it is still unassigned; this
        // happens before refreshSelection runs.
        if (mediaList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        titleView.setText(prefix.append(mediaList.size()).toString());
        previewActivity.refreshSelection(position);
    }

    /**
     * Changes in scroll state need no action here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
