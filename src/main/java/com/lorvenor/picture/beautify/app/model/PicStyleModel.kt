/*
 * Carries four style strings, a thumbnail and a preview style for avatars and for wallpapers, and
 * can be passed through a Parcel or Java serialization. writeToParcel and the CREATOR's
 * createFromParcel must keep the same field order, because a Parcel stores values by position, not
 * by name.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PicStyleModel(
    @SerializedName("avatar_thumbnail_style")
    val avatarThumbnailStyle: String,
    @SerializedName("avatar_preview_style")
    val avatarPreviewStyle: String,
    @SerializedName("wallpaper_thumbnail_style")
    val wallpaperThumbnailStyle: String,
    @SerializedName("wallpaper_preview_style")
    val wallpaperPreviewStyle: String
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarThumbnailStyle)
        parcel.writeString(avatarPreviewStyle)
        parcel.writeString(wallpaperThumbnailStyle)
        parcel.writeString(wallpaperPreviewStyle)
    }

    companion object CREATOR : Parcelable.Creator<PicStyleModel> {
        override fun createFromParcel(parcel: Parcel): PicStyleModel {
            // Reads fields in write order; each !! throws a NullPointerException if the parcel
            // yields a null string.
            return PicStyleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PicStyleModel?> {
            // Slots start null for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
