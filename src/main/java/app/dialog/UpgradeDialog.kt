/*
 * Bottom-sheet dialog that offers an app update and shows its download progress. init builds a
 * cache file path from an MD5 of the version id and titles the sheet as a forced or normal update.
 * A forced update hides the later button. If the file is already cached, the sheet starts in
 * COMPLETE with an install label. As FilePathService.BindCallback it receives progress, completion
 * and failure, which update the upgrade button and state. dismiss detaches from the download
 * service.
 */
package app.dialog

import android.content.Context
import android.content.ServiceConnection
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.iiitool.mhzs.R
import app.file.service.FilePathService
import com.lorvenor.picture.beautify.app.model.UpgradeModel
import app.session.AppContext
import app.util.AppUtils
import util.Md5Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.security.MessageDigest

/**
 * onLater is shared by the close icon and the later button, so both paths run the same
 * continuation.
 */
class UpgradeDialog(context: Context, @JvmField val upgradeModel: UpgradeModel, onLater: () -> Unit) :
    BottomSheetDialog(context),
    FilePathService.BindCallback {
    /**
     * serviceConnection and downloadTask are not assigned inside this class. dismiss reads both,
     * unbinding only when a connection exists.
     */
    @JvmField var serviceConnection: ServiceConnection? = null
    @JvmField var downloadTask: FilePathService? = null
    @JvmField var state: DownloadState =
        DownloadState.NONE
    /**
     * If the external cache directory is unavailable, toString on the null path yields the text
     * "null", so the cache path begins with that text.
     */
    @JvmField var filePath = context.externalCacheDir?.path.toString()

    init {
        setContentView(R.layout.dialog_upgrade)
        // The cached apk is named by the MD5 of the version id; if hashing fails the plain id is used.
        var fileName: String? = null
        try {
            // The suffix is added before hashing, so the hash is taken over the id plus "smalls".
            fileName = upgradeModel.versionId.toString() + "smalls"
            fileName = Md5Utils.toHexString(
                MessageDigest.getInstance("MD5").digest(fileName.toByteArray(charset("UTF-8")))
            )
        } catch (e: Exception) {
        }
        filePath =
            filePath + "/" + fileName
        // With a forced update the cancel button is GONE, leaving only the close icon, the web
        // button and the upgrade button.
        if (upgradeModel.hasForced) {
            findViewById<MaterialButton>(R.id.btn_cancel).visibility = View.GONE
            findViewById<TextView>(R.id.tv_title).text =
                String.format("强制更新(%s)", upgradeModel.versionCode)
        } else {
            findViewById<TextView>(R.id.tv_title).text =
                String.format("普通更新(%s)", upgradeModel.versionCode)
        }

        // Existence is checked once, at construction. A file left over from an earlier download
        // starts the dialog in COMPLETE, and the same File object is handed to the upgrade
        // listener.
        val apkFile = File(filePath)
        if (apkFile.exists()) {
            state =
                DownloadState.COMPLETE
            findViewById<MaterialButton>(R.id.btn_upgrade).text = "立即安装"
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(
            UpdateCancelClickListener(
                this,
                onLater
            )
        )
        findViewById<TextView>(R.id.tv_content).text = upgradeModel.content

        findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener(
            UpdateLaterClickListener(
                this, onLater
            )
        )
        findViewById<MaterialButton>(R.id.btn_web).setOnClickListener(OpenBrowserClickListener(this))
        findViewById<MaterialButton>(R.id.btn_upgrade).setOnClickListener(
            UpgradeDownloadClickListener(
                this,
                context,
                apkFile
            )
        )
    }

    /**
     * The override turns a missing view id into an immediate NullPointerException, so callers get
     * a non-null view.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        // This must come after setCanceledOnTouchOutside(true), because that call turns cancelable
        // back on. Run last, setCancelable(false) means neither the back key nor an outside tap
        // cancels the sheet. Swapping the two calls would make it cancelable again.
        setCancelable(false)
        // 设置宽度为屏宽、靠近屏幕底部。
        val window = window
        val wlp = window!!.attributes
        wlp.width = AppUtils.getScreenWidth()
        window.attributes = wlp
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getSize(point)
        // Any nonzero display height becomes -1 (MATCH_PARENT): for example, 2340 becomes -1. This
        // layout is replaced by the call below.
        var height = point.y
        if (height != 0) {
            height = -1
        }
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        val wManager =
            AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var screenHeight = 0
        if (wManager != null) {
            val display = wManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            screenHeight = size.y
        }
        // This last setLayout decides the size: nine tenths of the screen height, so 2340 px gives
        // 2106 px. If no WindowManager is returned, the height is 0.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight * 9 / 10)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the listener stops later download events from reaching a dismissed dialog.
        downloadTask?.listener = null
        if (serviceConnection != null) {
            context.unbindService(serviceConnection!!)
        }
    }

    override fun onProgress(percent: Int) {
        // %d%% prints the number followed by a literal percent sign, for example "正在下载(42%)".
        findViewById<MaterialButton>(R.id.btn_upgrade).text = String.format("正在下载(%d%%)", percent)
    }

    override fun onComplete(file: File) {
        // The file argument is not read here; the upgrade listener already holds the apkFile built
        // in init.
        state = DownloadState.COMPLETE
        findViewById<MaterialButton>(R.id.btn_upgrade).text = "立即安装"
    }

    override fun onFailed() {
        state = DownloadState.FAILED
        findViewById<MaterialButton>(R.id.btn_upgrade).text = "下载失败"
    }

    /**
     * In this class, state is set only to COMPLETE (in init and onComplete) and to FAILED (in
     * onFailed). DOWNLOAD is never assigned here.
     */
    enum class DownloadState {
        NONE,
        DOWNLOAD,
        COMPLETE,
        FAILED,
    }
}
