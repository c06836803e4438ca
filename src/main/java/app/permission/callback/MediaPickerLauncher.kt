/*
 * Requests image read permission and, once it is granted, opens the image picker screen. The
 * permission set depends on the SDK level. SmPermission calls back with the grant result and shows
 * any rationale through PermissionRationaleHandler. On denial the user gets a toast. On grant, a
 * MediaPickerConfig for images goes to MediaPickerActivity, whose result comes back to the given
 * activity under request code 882.
 */
package app.permission.callback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.media.loader.GlideImageLoader
import app.mediapicker.type.MediaType
import app.session.AppContext
import com.iiitool.mhzs.R
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig
import com.lorvenor.lib.mediapicker.ui.activity.MediaPickerActivity
import com.lorvenor.library.permission.SmPermission
import util.ToastUtil

object MediaPickerLauncher {
    @JvmStatic
    fun openMediaPicker(activity: Activity) {
        val initializePermission: (Boolean) -> Unit = { granted ->
            if (granted) {
                val config = MediaPickerConfig(
                    "选择图片",
                    MediaType.Image, //媒体类型
                    ContextCompat.getColor(AppContext.get(), R.color.colorPrimary),
                    GlideImageLoader(),
                    5,
                    true,
                    1,
                    false
                )
                try {
                    val intent = Intent(activity, MediaPickerActivity::class.java)
                    // putExtra with an object value requires MediaPickerConfig to be Parcelable or
                    // Serializable.
                    intent.putExtra("mediaConfigKey", config)
                    activity.startActivityForResult(intent, 882)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastUtil.showFormatted("使用相册服务，需要您给予我们读写权限")
            }
        }
        // From Android 13 images are read under READ_MEDIA_IMAGES; the storage pair grants nothing there.
        SmPermission.with(
            *if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        )
            .setCallback(initializePermission)
            .setRationalCallback(PermissionRationaleHandler())
            .request()
    }
}
