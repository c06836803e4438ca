/*
 * Runs on a background executor with the bitmap captured by SaveScreenshotAction. It creates DCIM
 * and two fixed subfolders under external storage, then writes a file named from the current time.
 * Only the saved flag carries the outcome from the try block to the UI-thread step.
 */
package app.cardbg.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lorvenor.picture.beautify.app.activity.tool.cardbg.CardBgActivity;

import java.io.File;

import app.util.AppUtils;
import util.ToastUtil;

/**
 * Writes the captured card as a JPEG, announces it to the media scanner, then posts the success
 * or failure toast to the UI thread.
 */
public final class SaveBitmapTask implements Runnable {
    public final CardBgActivity activity;
    public final Bitmap bitmap;

    public SaveBitmapTask(final CardBgActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Bitmap bitmap = this.bitmap;
        int defaultTabIndex = CardBgActivity.DEFAULT_TAB_INDEX;
        // Stays false if any step throws, which selects the failure toast.
        boolean saved = false;
        try {
            // Long.hashCode XORs the high and low 32 bits of the millisecond time, so a name such
            // as img-52417.jpg can carry a minus sign.
            String str = "img" + Long.hashCode(System.currentTimeMillis()) + ".jpg";
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();

            File file = new File(absolutePath, "DCIM");
            // A plain file that holds the folder's name is deleted so that mkdirs can create the
            // directory in its place.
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

            File file3 = new File(file2, "个性名片");
            if (!file3.exists()) {
                file3.mkdirs();
            }

            File file4 = new File(file3, str);
            saved = AppUtils.saveBitmap(bitmap, file4, Bitmap.CompressFormat.JPEG);
            // Let the media scanner pick up the new image
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file4));
            activity.sendBroadcast(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Toasts go through runOnUiThread because this code runs off the main thread.
        activity.runOnUiThread(saved ? SaveSuccessToast.INSTANCE : () -> ToastUtil.show("图片保存失败"));
    }
}
