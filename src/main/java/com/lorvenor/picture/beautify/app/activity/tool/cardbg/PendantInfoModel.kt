/*
 * Serializable pendant choice for the card editor, with its drawable resource, side, selection and
 * VIP flag.
 */
package com.lorvenor.picture.beautify.app.activity.tool.cardbg

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PendantInfoModel(
    var choosed: Boolean,
    var isLeft: Boolean,
    var needVip: Boolean,
    var pendantResId: Int
) : Serializable
