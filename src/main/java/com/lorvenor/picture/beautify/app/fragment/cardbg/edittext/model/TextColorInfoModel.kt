/*
 * Holds one text colour option: id, text and shadow colour strings, needVip and choosed flags.
 */
package com.lorvenor.picture.beautify.app.fragment.cardbg.edittext.model

import androidx.annotation.Keep

@Keep
data class TextColorInfoModel(
    var id: Int,
    var textColor: String,
    var shadowColor: String,
    var needVip: Boolean,
    var choosed: Boolean
)
