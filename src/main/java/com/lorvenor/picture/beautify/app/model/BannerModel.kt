/*
 * Holds one banner entry as Gson reads it from JSON, with each snake_case key bound to a camelCase
 * property through SerializedName.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these properties, which Gson finds by
 * reflection; the only derived value, none, so each field mirrors its JSON key directly.
 */
@Keep
data class BannerModel(
    @SerializedName("chance")
    val chance: Int,
    @SerializedName("click_link")
    val clickLink: String,
    @SerializedName("create_time")
    val createTime: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("extend")
    val extend: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("platform")
    val platform: Int,
    @SerializedName("suffix")
    val suffix: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("wx_app_id")
    val wxAppId: String,
    @SerializedName("wx_path")
    val wxPath: String,
    @SerializedName("wx_type")
    val wxType: String,
    @SerializedName("wx_username")
    val wxUsername: String
)
