/*
 * Provides the title bar's save icon. Tapping it renders the card canvas layout into a bitmap and
 * hands that bitmap to SaveBitmapTask on the priority executor. The sticker view is put into
 * capture mode and the title cursor is hidden before drawing, and capture mode is turned off
 * afterwards, so these steps must stay around the draw call.
 */
package app.cardbg.listener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;
import com.lorvenor.ui.widget.sticker.StickerView;

import app.databinding.ToolPageBinding;
import executor.PriorityExecutor;

public final class SaveScreenshotAction extends TitleBarView.ImageAction {
    public final CardBgActivity activity;

    public SaveScreenshotAction(final CardBgActivity activity) {
        super(R.drawable.ic_ww_save);
        this.activity = activity;
    }

    @Override
    public void performAction(View view) {
        CardBgActivity activity = this.activity;

        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;

        Bitmap bitmap;
        // Switch the sticker view into capture mode while the layout is drawn
        StickerView stickerView = ((ToolPageBinding) activity.binding).stickerView;
        // The sticker view reads this flag while drawing; invalidate asks the on-screen view to
        // redraw with it.
        stickerView.capturing = true;
        stickerView.invalidate();

        ((ToolPageBinding) activity.binding).titleEdit.clearFocus();
        ((ToolPageBinding) activity.binding).titleEdit.setCursorVisible(false);

        View view2 = ((ToolPageBinding) activity.binding).canvasLayout;
        if (view2 == null) {
            bitmap = null;
        } else {
            // createBitmap throws if the layout has not been measured yet and its width or height
            // is zero. At four bytes per pixel, a 1080 by 1920 layout takes about 8 MB.
            Bitmap createBitmap = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Shifting by the negative scroll offsets places the visible region at the bitmap's
            // origin.
            canvas.translate(-((float) view2.getScrollX()), -((float) view2.getScrollY()));
            view2.draw(canvas);
            bitmap = createBitmap;
        }
        StickerView stickerView2 = ((ToolPageBinding) activity.binding).stickerView;
        stickerView2.capturing = false;
        stickerView2.invalidate();

        // A null bitmap skips the save entirely, so no toast appears.
        if (bitmap != null) {
            PriorityExecutor.execute(new SaveBitmapTask(activity, bitmap));
        }
    }
}
