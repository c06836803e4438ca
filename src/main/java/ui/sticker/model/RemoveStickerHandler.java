/*
 * Touch handler that, on touch-up, removes the currently handled sticker from the view's sticker
 * list, clears the handled sticker and redraws. If the sticker is not in the list, it only logs.
 */
package ui.sticker.model;

import android.util.Log;
import android.view.MotionEvent;

import com.lorvenor.ui.widget.sticker.StickerView;

public class RemoveStickerHandler implements StickerTouchListener{

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        StickerItem stickerItem = stickerView.handlingSticker;
        // When there is no handled sticker, the lookup is for null, which normally fails and leads
        // to the log branch.
        if (stickerView.stickers.contains(stickerItem)) {
            stickerView.stickers.remove(stickerItem);
            if (stickerView.handlingSticker == stickerItem) {
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
        }
    }

}
