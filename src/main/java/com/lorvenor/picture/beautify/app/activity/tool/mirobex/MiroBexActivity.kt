/*
 * Sets up a square crop screen: one width, taken from the screen width, sizes the photo layout,
 * the nine-cell grid overlay and the pinch-zoom image view's crop area. onCreate wires the title
 * bar and select-image listeners first. onActivityResult then loads the first returned image path
 * into the zoom view.
 */
package com.lorvenor.picture.beautify.app.activity.tool.mirobex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.iiitool.mhzs.R
import app.base.BaseBindingActivity
import app.base.DetailViewModel
import app.mirobex.click.MiroBexBackClickListener
import app.mirobex.click.MiroBexSaveAction
import app.mirobex.click.MiroBexSelectImageClickListener
import app.piccrop.click.PicCropGridLayouts
import app.databinding.PhotoWallBaseBinding
import app.ui.attrs.DensityUtils
import com.lib.core.util.ImageLoader

class MiroBexActivity : BaseBindingActivity<DetailViewModel, PhotoWallBaseBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled in onCreate; it is lateinit, so reading it before then throws.
     */
    lateinit var heartPoints: Array<FloatArray>

    override fun onCreate(savedInstanceState: Bundle?) {
        setTransparentStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_shaped)

        // 标题栏返回、保存与选图点击
        binding.titleBar.leftView.setOnClickListener(MiroBexBackClickListener(this))
        binding.titleBar.addAction(MiroBexSaveAction(this))
        binding.selectLayout.setOnClickListener(MiroBexSelectImageClickListener(this))

        // 设置需要裁剪的背景样式的尺寸
        val width = DensityUtils.screenWidth(this) - DensityUtils.dp(80f)
        // width is an Int, so width / 3 truncates and bgSize can end up to two pixels smaller than
        // width: width 1000 gives perLength 333 and bgSize 999.
        val perLength = (width / 3).toFloat()
        val bgSize = perLength * 3.toFloat()

        // 九宫格坐标
        heartPoints = PicCropGridLayouts.layout9Grid

        // 设置图片需要到的尺寸
        binding.photowallLayout.layoutParams.apply {
            // The cast throws ClassCastException unless the parent is a ConstraintLayout;
            // assigning the params back makes the view lay out again.
            val params = this as ConstraintLayout.LayoutParams
            params.width = width
            params.height = width
            binding.photowallLayout.layoutParams = params
        }

        // 网格照片布局
        binding.gridLineView.configure(9, bgSize, bgSize, perLength)

        // 缩放手势控件
        binding.pinchImageView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        // The params set just above fill the parent (-1 is MATCH_PARENT), while the crop area is
        // bgSize square, the same size as the grid.
        binding.pinchImageView.setCropSize(bgSize, bgSize)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 882 with RESULT_OK and non-null data is handled. A missing media_result
        // extra counts as an empty list, and an empty list leaves the current image as it is.
        if (requestCode == 882 && resultCode == Activity.RESULT_OK && data != null) {
            val list = data.getStringArrayListExtra("media_result") ?: ArrayList()
            if (list.size > 0) {
                // 启用缩放手势控件展示图片
                ImageLoader.load(binding.pinchImageView, list[0])
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
