/*
 * Title bar action that snapshots rlBbOption through its drawing cache and hands a copy to
 * BitmapSaveTask on PriorityExecutor. A null cache shows a failure toast instead of saving.
 */
package app.handlers.tool.whitewrap;

import android.graphics.Bitmap;
import android.view.View;

import app.databinding.AbstractPhotoEditBinding;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import executor.PriorityExecutor;

import kotlin.jvm.internal.Ref;

import util.ToastUtil;

public final class SaveAction extends TitleBarView.ImageAction {
    public final WhiteWrapActivity activity;

    @Override
    public void performAction(View view) {
        WhiteWrapActivity whiteWrapActivity = this.activity;
        // Capture the composed layout through its drawing cache
        ((AbstractPhotoEditBinding) whiteWrapActivity.binding).rlBbOption.setDrawingCacheEnabled(true);
        // BitmapSaveTask reads its bitmap from this holder, which is filled before the task is
        // created.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        Bitmap drawingCache = ((AbstractPhotoEditBinding) whiteWrapActivity.binding).rlBbOption.getDrawingCache();
        objectRef.element = drawingCache;
        if (drawingCache == null) {
            ToastUtil.showFormatted("保存失败，图片错误");
        } else {
            // The copy is taken before the cache is disabled, because disabling it discards the
            // cached bitmap that the background save would otherwise still be reading.
            objectRef.element = Bitmap.createBitmap(drawingCache);
            ((AbstractPhotoEditBinding) whiteWrapActivity.binding).rlBbOption.setDrawingCacheEnabled(false);
            if (objectRef.element != null) {
                PriorityExecutor.execute(new BitmapSaveTask(whiteWrapActivity, objectRef));
            }
        }
    }

    public SaveAction(WhiteWrapActivity whiteWrapActivity) {
        super(R.drawable.ic_ww_save);
        this.activity = whiteWrapActivity;
    }
}
