/*
 * Touch-down, move and up callbacks, each given the StickerView and the event; the sticker
 * handlers implement them.
 */
package ui.sticker.model;

import android.view.MotionEvent;

import com.lorvenor.ui.widget.sticker.StickerView;

public interface StickerTouchListener {

    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);

}
