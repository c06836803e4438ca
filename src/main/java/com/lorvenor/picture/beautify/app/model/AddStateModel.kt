/*
 * Gson-mapped record pairing an integer id with a boolean state flag.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddStateModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("state")
    val state: Boolean
)
