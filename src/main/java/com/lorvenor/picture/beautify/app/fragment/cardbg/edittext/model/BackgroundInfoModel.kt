/*
 * Holds one background colour option with its display text, needVip flag and choosed flag.
 */
package com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model

import androidx.annotation.Keep

@Keep
data class BackgroundInfoModel(
    var color: Int,
    var displayColor: String,
    var needVip: Boolean,
    var choosed: Boolean
)
