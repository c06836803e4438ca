/*
 * Holds one upgrade record that Gson decodes, mapping snake_case JSON keys to camelCase properties
 * through SerializedName. versionCode is a String and versionId an Int, so comparing versions
 * numerically needs a conversion.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the members that Gson fills by reflection.
 */
@Keep
data class UpgradeModel(
    @SerializedName("content")
    val content: String,
    @SerializedName("create_time")
    val createTime: Int,
    @SerializedName("download_url")
    val downloadUrl: String,
    @SerializedName("has_forced")
    val hasForced: Boolean,
    @SerializedName("has_upgrade")
    val hasUpgrade: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("version_code")
    val versionCode: String,
    @SerializedName("version_id")
    val versionId: Int,
    @SerializedName("web_download_url")
    val webDownloadUrl: String
)
