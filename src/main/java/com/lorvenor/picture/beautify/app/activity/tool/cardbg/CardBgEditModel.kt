/*
 * Holds the card background editor's settings (background, text style and an optional pendant) as
 * a Serializable value, kept from shrinking by @Keep.
 */
package com.lorvenor.picture.beautify.app.activity.tool.cardbg

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CardBgEditModel(
    var background: String,
    var gravity: Int,
    var pendantInfo: PendantInfoModel?,
    var shadowColor: String,
    var textColor: String,
    var textColorPosition: Int,
    var textSize: Float,
    var typeface: String
) : Serializable
