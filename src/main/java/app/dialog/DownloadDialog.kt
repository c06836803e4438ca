/*
 * Shows a centered notice dialog whose text says the full app must be downloaded through the
 * quoted "立即下载" button, with that phrase in bold and in the primary color. onCreate builds the
 * layout, gives both buttons listeners that hold this dialog, builds the styled text, and then
 * sets the window width to four fifths of the screen. Tapping outside the dialog does not close
 * it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.iiitool.mhzs.R
import app.session.AppContext
import app.util.AppUtils

class DownloadDialog(context: Context, val callback: (Boolean) -> Unit) :
    Dialog(context, R.style.dialogAlert) {

    /**
     * content and style are set only in onCreate, so reading either one before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var content: String
    lateinit var style: SpannableStringBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_beautify_down)

        val text = findViewById<TextView>(R.id.content)
        val btnDown = findViewById<TextView>(R.id.btn_download)
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)

        // Each listener gets this dialog itself rather than a lambda, so it can reach both the
        // dialog and its public callback.
        btnDown.setOnClickListener(DownloadConfirmClickListener(this))
        btnCancel.setOnClickListener(DownloadCancelClickListener(this))

        content =
            "如果您想使用飞车美化助手的核心软件的话，您只能通过\"立即下载\"去下载完整版本的飞车美化助手！本软件只是提供软件跳转服务！\ntips:\n跳转后需要下载新的软件才能进行美化赛车。"

        style = SpannableStringBuilder(content)
        // The span covers the phrase together with its quotes. indexOf finds the first match at
        // some index s, and the end is s + 6 (two quotes plus four characters). If the phrase were
        // missing from content, indexOf would return -1 and setSpan would throw.
        style.setSpan(
            StyleSpan(Typeface.BOLD),
            content.indexOf("\"立即下载\""),
            content.indexOf("\"立即下载\"") + "\"立即下载\"".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This color span uses the same range as the bold span, so the styles overlap exactly. The
        // color comes from the application context from AppContext, not from the dialog's context.
        style.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContext.get(),
                    R.color.colorPrimary
                )
            ),
            content.indexOf("\"立即下载\""),
            content.indexOf("\"立即下载\"") + "\"立即下载\"".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置 字体变化
        text.movementMethod = LinkMovementMethod.getInstance()
        text.text = style

        // The width is set after setContentView so the window attributes already exist. Integer
        // math rounds down: a 1080 px wide screen gives 864 px.
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.width = AppUtils.getScreenWidth() * 4 / 5
        window.attributes = layoutParams

    }
}
