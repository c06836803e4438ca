/*
 * Gets the bitmap through the view drawing cache: caching is switched on first because
 * getDrawingCache reads that cache, and a null result stops with a failure toast and starts no
 * background work. The copy reaches the task inside a Ref.ObjectRef, which the task reads later on
 * the executor thread.
 */
package app.mirobex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.iiitool.mhzs.R;
import com.lorvenor.picture.beautify.app.activity.tool.mirobex.MiroBexActivity;
import com.lorvenor.ui.widget.actionbar.TitleBarView;

import app.databinding.PhotoWallBaseBinding;
import executor.PriorityExecutor;
import util.ToastUtil;

import kotlin.jvm.internal.Ref;

/**
 * Save button in the title bar; snapshots photowallLayout and queues a copy for
 * SaveMiroBexTask.
 */
public final class MiroBexSaveAction extends TitleBarView.ImageAction {
    public final MiroBexActivity activity;

    public MiroBexSaveAction(MiroBexActivity activity) {
        super(R.drawable.ic_ww_save);
        this.activity = activity;
    }

    @Override
    public void performAction(View view) {
        MiroBexActivity activity = this.activity;
        ((PhotoWallBaseBinding) activity.binding).photowallLayout.setDrawingCacheEnabled(true);
        Ref.ObjectRef bitmapHolder = new Ref.ObjectRef();
        Bitmap overwrite = ((PhotoWallBaseBinding) activity.binding).photowallLayout.getDrawingCache();
        bitmapHolder.element = overwrite;

        if (overwrite == null) {
            ToastUtil.showFormatted("保存失败，图片错误");
        } else {
            /* 复制一个bitmap */
            bitmapHolder.element = Bitmap.createBitmap(overwrite);
            ((PhotoWallBaseBinding) activity.binding).photowallLayout.setDrawingCacheEnabled(false);
            PriorityExecutor.execute(new SaveMiroBexTask(activity, bitmapHolder));
        }
    }
}
