/*
 * Maps one category record from JSON and holds shared integer constants in its companion for
 * callers to compare against.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @SerializedName("create_time")
    val createTime: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int
) {
    /**
     * These are compile-time constants; AVATAR_KEY and DEFAULT_CID both equal 1, so comparing a
     * value alone cannot tell them apart.
     */
    companion object {
        const val DEFAULT_CID = 1
        const val AVATAR_KEY = 1
        const val WALLPAPER_KEY = 2
    }
}
