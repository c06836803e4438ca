/*
 * Keeps a fixed aspect ratio: one side follows the parent's measure spec, and the other is that
 * side times the ratio.
 */
package com.lorvenor.ui.widget.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.iiitool.mhzs.R

class ProportionLayout(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context!!, attrs, 0) {
    private var matchWidth = true
    private var ratio = 1f

    /**
     * Every child added with params is stretched to fill the layout, so children take the
     * proportional size.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        params?.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        }
        super.addView(child, index, params)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        if (matchWidth) {
            // With ratio "16:9", 16/9 ≈ 1.78, and a width of 900 the height becomes 1600; the
            // computed side is always EXACTLY, while the given side keeps its incoming mode.
            heightSize = (widthSize * ratio).toInt()
            heightMode = MeasureSpec.EXACTLY
        } else {
            widthSize = (heightSize * ratio).toInt()
            widthMode = MeasureSpec.EXACTLY
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widthSize, widthMode),
            MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        )
    }

    init {
        attrs?.let {
            // Both attributes are optional; anything unparseable keeps the defaults of matching
            // width and a ratio of 1.
            val a = context!!.obtainStyledAttributes(it, R.styleable.ProportionLayout)
            matchWidth = a.getBoolean(
                R.styleable.ProportionLayout_matchWidth,
                matchWidth
            )
            // ratio is given either as "x:y" or as a plain float
            val attr = a.getString(R.styleable.ProportionLayout_ratio)
            if (attr != null) {
                if (attr.contains(":")) {
                    val split = attr.split(":".toRegex())
                    if (split.size == 2) {
                        val x = split[0].trim { it <= ' ' }
                        val y = split[1].trim { it <= ' ' }
                        if (TextUtils.isDigitsOnly(x) && TextUtils.isDigitsOnly(y)) {
                            val xi = x.toInt()
                            val yi = y.toInt()
                            // Zero or negative parts are ignored, so the ratio stays at its
                            // previous value rather than becoming zero or infinite.
                            if (xi > 0 && yi > 0) {
                                ratio = xi * 1.0f / yi
                            }
                        }
                    }
                } else {
                    try {
                        val attrRatio = attr.toFloat()
                        ratio = attrRatio
                    } catch (ignored: Exception) {
                    }
                }
            }
            // Returns the TypedArray to the system.
            a.recycle()
        }
    }
}
