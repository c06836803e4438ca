/*
 * Holds mutable layout parameters: a square-background flag that defaults to true, two centering
 * flags that default to false, and four edge values that default to zero.
 */
package com.lorvenor.picture.beautify.app.activity.tool.whitewrap

import androidx.annotation.Keep

/**
 * Keeps code-shrinking tools from removing or renaming this class.
 */
@Keep
data class WhiteWrapParamModel(
    var isSquareBG: Boolean = true, var isCenterH: Boolean = false,
    var isCenterV: Boolean = false, var left: Float = 0f,
    var top: Float = 0f, var right: Float = 0f,
    var bottom: Float = 0f
) {
    companion object
}
