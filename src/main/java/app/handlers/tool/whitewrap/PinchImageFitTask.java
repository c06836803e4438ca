/*
 * Sets the pinch image view's crop size to its own current width and height. Those are 0 until the
 * view has been laid out, so the task gives a real size only when it runs after layout.
 */
package app.handlers.tool.whitewrap;

import app.databinding.AbstractPhotoEditBinding;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;
import com.lorvenor.ui.widget.imageview.PinchImageView;

public final class PinchImageFitTask implements Runnable {
    public final WhiteWrapActivity activity;

    @Override
    public final void run() {
        WhiteWrapActivity whiteWrapActivity = this.activity;
        PinchImageView pinchImageView = ((AbstractPhotoEditBinding) whiteWrapActivity.binding).pinchImageView;
        pinchImageView.setCropSize(pinchImageView.getWidth(), pinchImageView.getHeight());
    }

    public PinchImageFitTask(WhiteWrapActivity whiteWrapActivity) {
        this.activity = whiteWrapActivity;
    }
}
