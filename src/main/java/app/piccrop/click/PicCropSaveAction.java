/*
 * Title-bar save action for the crop screen. It snapshots photoWallLayout through the view drawing
 * cache, copies the bitmap, and queues SavePicCropTask on PriorityExecutor to cut and write the
 * tiles off the UI thread. A null cache only shows a failure toast.
 */
package app.piccrop.click;

import android.graphics.Bitmap;
import android.view.View;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import app.databinding.AbstractPhotoWallBinding;
import executor.PriorityExecutor;
import util.ToastUtil;

import kotlin.jvm.internal.Ref;

public final class PicCropSaveAction extends TitleBarView.ImageAction {
    public final PicCropActivity activity;

    public PicCropSaveAction(PicCropActivity activity) {
        super(R.drawable.ic_ww_save);
        this.activity = activity;
    }

    @Override
    public void performAction(View view) {
        PicCropActivity activity = this.activity;
        ((AbstractPhotoWallBinding) activity.binding).photoWallLayout.setDrawingCacheEnabled(true);
        Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
        Bitmap overwrite = ((AbstractPhotoWallBinding) activity.binding).photoWallLayout.getDrawingCache();
        bitmapHolder.element = overwrite;

        if (overwrite == null) {
            ToastUtil.showFormatted("保存失败，图片错误");
        } else {
            /* 复制一个bitmap */
            bitmapHolder.element = Bitmap.createBitmap(overwrite);
            ((AbstractPhotoWallBinding) activity.binding).photoWallLayout.setDrawingCacheEnabled(false);
            PriorityExecutor.execute(new SavePicCropTask(activity, bitmapHolder));
        }
    }
}
