/*
 * Downloads an image URL with Glide and saves it under DCIM, in an app folder with a subfolder
 * chosen by kind, then asks the media scanner to index the file. run blocks on the Glide load, so
 * it has to execute off the main thread. Outcomes reach the caller as an already-saved, failure or
 * success task wrapping callback, posted through MainThreadHandler.
 */
package app.permission.callback

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.session.MainThreadHandler
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.Locale

class SaveImageTask(
    private val kind: Int,
    private val url: String,
    private val context: Context,
    private val callback: (Any?) -> Unit
) : Runnable {

    override fun run() {
        val appName = "飞车美化助手"
        // Kinds other than 1 and 2 give an empty subfolder name.
        val modelName = when (kind) {
            1 -> "头像"
            2 -> "壁纸"
            else -> ""
        }
        val encodedSeparatorIndex = url.indexOf("?")
        val fileName = (if (encodedSeparatorIndex > 0) {
            url.substring(0, encodedSeparatorIndex)
        } else url)
            .split("/")
            .last()
        val sdcardDirPath = Environment.getExternalStorageDirectory().absolutePath
        val dcimFile = File(sdcardDirPath, "DCIM")
        // A regular file sitting at the folder path would make mkdirs fail, so it is deleted
        // first.
        if (dcimFile.exists() && dcimFile.isFile) {
            dcimFile.delete()
        }
        if (!dcimFile.exists()) {
            dcimFile.mkdirs()
        }
        val appNameFile = File(dcimFile, appName)
        if (appNameFile.exists() && appNameFile.isFile) {
            appNameFile.delete()
        }
        if (!appNameFile.exists()) {
            appNameFile.mkdirs()
        }
        val modelNameFile = File(appNameFile, modelName)
        if (!modelNameFile.exists()) {
            modelNameFile.mkdirs()
        }
        val saveFile = File(modelNameFile, fileName)
        // An existing file is not fetched again; AlreadySavedCallbackTask is posted instead of the
        // success callback.
        if (saveFile.exists()) {
            MainThreadHandler.handler.post(AlreadySavedCallbackTask(callback))
            return
        }
        // get() waits for the full-size decode, and any load error or interruption is logged and
        // treated as a null bitmap.
        val resource: Bitmap? = try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (resource == null) {
            MainThreadHandler.handler.post(FailureCallbackTask(callback))
            return
        }
        try {
            // Only the name decides the format: b.PNG is saved as PNG, while b.webp or a name
            // without an extension is saved as JPEG.
            val format = if (fileName.lowercase(Locale.getDefault()).endsWith(".png")) {
                Bitmap.CompressFormat.PNG
            } else Bitmap.CompressFormat.JPEG
            if (!AppUtils.saveBitmap(resource, saveFile, format)) {
                MainThreadHandler.handler.post(FailureCallbackTask(callback))
                return
            }
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(saveFile)
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
            MainThreadHandler.handler.post(SuccessCallbackTask(callback))
        } catch (e: Exception) {
            e.printStackTrace()
            MainThreadHandler.handler.post(FailureCallbackTask(callback))
        }
    }
}
