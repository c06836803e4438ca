/*
 * Runs on the executor thread. It cuts the snapshot in bitmapHolder into the rectangles in the
 * activity's cropRatios, writes each as a JPEG in a grid-tile folder under DCIM on external
 * storage, and sends a media-scanner broadcast for each file. The result toast is posted back
 * through runOnUiThread, with PicCropSaveSuccessToast.INSTANCE on success.
 */
package app.piccrop.click;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lorvenor.picture.beautify.app.activity.tool.piccrop.PicCropActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Ref;

import util.ToastUtil;

import java.io.File;

public final class SavePicCropTask implements Runnable {
    public final PicCropActivity activity;
    public final Ref.ObjectRef bitmapHolder;

    public SavePicCropTask(PicCropActivity activity, Ref.ObjectRef objectRef) {
        this.activity = activity;
        bitmapHolder = objectRef;
    }

    @Override
    public final void run() {
        PicCropActivity activity = this.activity;
        boolean saved = false;
        try {
            // Each row is x, y, width, height, in thirds of the snapshot width, laid out like the
            // PicCropGridLayouts tables.
            float[][] cropRatios = activity.cropRatios;
            if (cropRatios != null) {
                // saved starts true once a table exists and is ANDed with each write result; an
                // empty table, or tiles skipped because the bitmap is null, still report success.
                saved = true;
                int i = 0;
                for (float[] fArr : cropRatios) {
                    /* 生成新的文件名字 */
                    String fileName = "img" + Long.hashCode(java.lang.System.currentTimeMillis()) + "@" + i + ".jpg";
                    // The "@" index keeps file names distinct when tiles share a millisecond
                    // timestamp.
                    i++;
                    /* 原图 */
                    Bitmap originBitmap = (Bitmap) bitmapHolder.element;
                    /* 裁剪图片，坐标以原图宽度的三分之一为单位 */
                    Bitmap bitmap;
                    if (originBitmap == null) {
                        bitmap = null;
                    } else {
                        // Integer division happens before the float conversion: a 1000-pixel-wide
                        // snapshot gives unit 333.0, so row {0, 2, 1, 1} becomes x=0, y=666,
                        // width=333, height=333.
                        float unit = originBitmap.getWidth() / 3;
                        int x = (int) (fArr[0] * unit);
                        int y = (int) (fArr[1] * unit);
                        int width = (int) (fArr[2] * unit);
                        int height = (int) (fArr[3] * unit);
                        // A rectangle past the snapshot edge makes createBitmap throw; the catch
                        // below then fails the whole run, while tiles already written remain on
                        // disk.
                        bitmap = Bitmap.createBitmap(originBitmap, x, y, width, height);
                    }
                    if (bitmap != null) {
                        /* 保存目录：DCIM/飞车美化助手/宫格切图 */
                        String msg = Environment.getExternalStorageDirectory().getAbsolutePath();
                        File saveDirectory = new File(msg, "DCIM");
                        // A plain file named DCIM is deleted so mkdirs can make a directory there.
                        if (saveDirectory.exists() && saveDirectory.isFile()) {
                            saveDirectory.delete();
                        }
                        if (!saveDirectory.exists()) {
                            saveDirectory.mkdirs();
                        }
                        File customDirectory = new File(saveDirectory, "飞车美化助手");
                        if (customDirectory.exists() && customDirectory.isFile()) {
                            customDirectory.delete();
                        }
                        if (!customDirectory.exists()) {
                            customDirectory.mkdirs();
                        }
                        File directory = new File(customDirectory, "宫格切图");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }

                        /* 保存路径 */
                        File file = new File(directory, fileName);
                        /* 保存为 JPG 图片 */
                        saved &= AppUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG);
                        /* 通知媒体库更新 */
                        /* 使用广播通知扫描 */
                        Intent mediaScannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        /* 设置Uri */
                        mediaScannerIntent.setData(Uri.fromFile(file));
                        /* 发送广播 */
                        activity.sendBroadcast(mediaScannerIntent);
                    }
                }
            }
        } catch (Exception e) {
            /* 发生异常 */
            e.printStackTrace();
            // Any exception overrides earlier successful writes, so the toast reports failure.
            saved = false;
        }

        // Success only when every tile was written; a null table or an error toasts failure.
        activity.runOnUiThread(saved ? PicCropSaveSuccessToast.INSTANCE : () -> ToastUtil.showFormatted("保存失败"));
    }
}
