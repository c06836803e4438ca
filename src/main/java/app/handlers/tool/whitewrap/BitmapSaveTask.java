/*
 * Writes the bitmap held in bitmapRef as a JPEG into nested fixed folders under external storage's
 * DCIM directory, on whatever thread runs the task. It then asks the media scanner to index the
 * file. The boolean from AppUtils.saveBitmap picks the toast, which is posted back to the
 * activity's UI thread.
 */
package app.handlers.tool.whitewrap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.util.AppUtils;

import com.lorvenor.picture.beautify.app.activity.tool.whitewrap.WhiteWrapActivity;

import kotlin.jvm.internal.Ref;

import util.ToastUtil;

import java.io.File;

public final class BitmapSaveTask implements Runnable {
    public final WhiteWrapActivity activity;
    /**
     * Its element is cast to Bitmap below. SaveAction fills it with a copy of the drawing cache, never
     * with null.
     */
    public final Ref.ObjectRef bitmapRef;

    @Override
    public final void run() {
        Activity activity = this.activity;
        boolean saved = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("img");
            // Long.hashCode folds the millisecond time into an int as (int)(t ^ (t >>> 32)). For t
            // = 1000 the name is img1000.jpg, and for other times the int may be negative, which
            // puts a minus sign in the name.
            sb.append(Long.hashCode(System.currentTimeMillis()));
            sb.append(".jpg");
            String sb2 = sb.toString();
            Bitmap bitmap = (Bitmap) bitmapRef.element;
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(absolutePath, "DCIM");
            // A plain file sitting at the folder's path is deleted first so that mkdirs() can
            // create a directory there. The second level does the same, while the innermost folder
            // is only created when it is missing.
            if (file.exists() && file.isFile()) {
                file.delete();
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "飞车美化助手");
            if (file2.exists() && file2.isFile()) {
                file2.delete();
            }
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File file3 = new File(file2, "白边图");
            if (!file3.exists()) {
                file3.mkdirs();
            }
            File file4 = new File(file3, sb2);
            saved = AppUtils.saveBitmap(bitmap, file4, Bitmap.CompressFormat.JPEG);
            // Let the media scanner pick up the saved image
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file4));
            activity.sendBroadcast(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // saved stays false if anything throws before saveBitmap returns, so that case also shows
        // the failure toast.
        activity.runOnUiThread(saved ? SaveSuccessToast.INSTANCE : () -> ToastUtil.showFormatted("保存失败"));
    }

    public BitmapSaveTask(WhiteWrapActivity whiteWrapActivity, Ref.ObjectRef objectRef) {
        this.activity = whiteWrapActivity;
        this.bitmapRef = objectRef;
    }
}
