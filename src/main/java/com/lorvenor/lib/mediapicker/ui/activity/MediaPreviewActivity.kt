/*
 * Shows a swipeable preview of the cached media list, starting at a requested index, and hands the
 * selection list back to the caller. onCreate reads the list from the cache and reads the
 * selection, index, limit and config from intent extras before it builds the pager. The click and
 * page-change listeners are each given the activity itself, and refreshSelection and
 * finishWithResult are public. Video playback is paused, resumed and released along with the
 * activity lifecycle.
 */
package com.lorvenor.lib.mediapicker.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.iiitool.mhzs.R
import com.lorvenor.lib.mediapicker.constant.MediaPickerConfig
import com.lorvenor.lib.mediapicker.model.MediaModel
import androidx.databinding.DataBindingUtil
import cn.jzvd.Jzvd
import kotlin.properties.Delegates
import media.picker.adapter.MediaPreviewAdapter
import app.mediapicker.type.MediaCache
import app.mediapicker.databinding.MediaPreviewBinding
import app.mediapicker.listener.FailedClickListener
import app.mediapicker.listener.PreviewCheckClickListener
import app.mediapicker.listener.PreviewPageChangeListener
import app.mediapicker.listener.SuccessClickListener

class MediaPreviewActivity : AppCompatActivity() {

    private var index: Int by Delegates.notNull()
    var limit: Int by Delegates.notNull()

    lateinit var bindingView: MediaPreviewBinding

    lateinit var list: List<MediaModel>
    lateinit var selectList: List<MediaModel>

    lateinit var config: MediaPickerConfig

    lateinit var adapter: MediaPreviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to an empty list when the cache has no "all_image" entry or its value is not
        // a MutableList, so later code has to cope with size 0.
        list = MediaCache.getInstance().dataMap["all_image"]?.get() as? MutableList<MediaModel> ?: arrayListOf()
        selectList = intent.getParcelableArrayListExtra<MediaModel>("check_list") ?: arrayListOf()
        // Without extras, the preview opens at page 0 and the limit is 1.
        index = intent.getIntExtra("check_index", 0)
        limit = intent.getIntExtra("check_limit", 1)

        // This cast throws if the "config" extra is absent or holds another type.
        config = intent.getParcelableExtra<Parcelable>("config") as MediaPickerConfig
        super.onCreate(savedInstanceState)
        bindingView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_media_preview, null, false)
        setContentView(bindingView.root)

        if (list.size > 0){
            // For example, index 0 with 12 items shows "1/12".
            bindingView.headLeftTitle.text = String.format("%d/%d",index + 1,list.size)
        }

        if (list.size > 0){
            // The check mark and "完成" follow the page the preview opens at.
            refreshSelection(index)
        }
        adapter = MediaPreviewAdapter(this@MediaPreviewActivity, list, config)

        bindingView.viewPager.adapter = adapter
        // Keeps up to four pages on each side of the current one alive.
        bindingView.viewPager.offscreenPageLimit = 4
        bindingView.viewPager.setCurrentItem(index, true)

        bindingView.headLeftBtLayout.setOnClickListener(FailedClickListener(this))
        bindingView.headRightBtLayout.setOnClickListener(SuccessClickListener(this))
        bindingView.previewCheckLayout.setOnClickListener(PreviewCheckClickListener(this))

        // The listener is registered after setCurrentItem, so it is not reported the initial jump.
        bindingView.viewPager.addOnPageChangeListener(PreviewPageChangeListener(this))
    }

    override fun onPause() {
        super.onPause()
        try {
            // Any player failure is only logged, so pausing the activity still completes.
            Jzvd.goOnPlayOnPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key returns the current selection with "failed" as the back type.
                finishWithResult("failed")
                return false
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            Jzvd.goOnPlayOnResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun finishWithResult(backType: String) {

        val result = Intent()
        // The cast works while selectList still holds the extra or its arrayListOf fallback, and
        // both are ArrayList instances.
        result.putParcelableArrayListExtra("media_result", selectList as ArrayList<MediaModel>)
        result.putExtra("back_type", backType)
        // The result code is 2337 rather than RESULT_OK, so the caller must test for that value.
        setResult(2337, result)
        finish()

    }

    fun refreshSelection(position: Int) {
        // Out-of-range positions are ignored, so an empty list leaves the check mark and button
        // untouched.
        if (position >= 0 && list.size > position){
            bindingView.checkView.setChecked(selectList.contains(list[position]))

            if (selectList.size == 0) {
                bindingView.headRightBtText.text = "完成"
                bindingView.headRightBtText.isEnabled = false
            } else {
                // For example, 2 selected with a limit of 9 shows "完成(2/9)".
                bindingView.headRightBtText.text = "完成(${selectList.size}/$limit)"
                bindingView.headRightBtText.isEnabled = true
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Adds a colored bar behind the status bar
        val window = getWindow()
        if (Build.VERSION.SDK_INT > 22) {
            // This flag is set only on SDK levels above 22.
            window.addFlags(1073741824)
        }

        val statusBarView = View(window.context)
        val resources = window.context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int
        // If the platform dimen is missing, the height is 0 and the bar takes no space.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        } else {
            statusBarHeight = 0
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight)
        params.gravity = Gravity.TOP
        statusBarView.setLayoutParams(params)
        statusBarView.setBackgroundColor(Color.parseColor("#ff393a3f"))
        (window.decorView as ViewGroup).addView(statusBarView)

        // The bar is added to the decor view as a side effect, and view creation itself is left to
        // the superclass.
        return super.onCreateView(name, context, attrs)
    }

}
