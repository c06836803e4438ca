/*
 * Holds one typeface option by name with its needVip and choosed flags.
 */
package com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model

import androidx.annotation.Keep

@Keep
data class TypefaceInfoModel(
    var choosed: Boolean,
    var name: String,
    var needVip: Boolean
)
