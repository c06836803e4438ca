/*
 * Holds one picture category that Gson fills from JSON through the SerializedName keys. It is
 * passed between Android components by writing its five fields to a Parcel and reading them back
 * in the same order.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PictureCategoryModel constructor(
    @SerializedName("create_time") val createTime: Int,
    @SerializedName("description") val description: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,

    ) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay identical to the read order in createFromParcel, because a Parcel
     * has no field names and values are matched only by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(createTime)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<PictureCategoryModel> {
        /**
         * Reads int, string, string, int, string, matching writeToParcel; each string is forced
         * non-null with !!, so a null read there throws.
         */
        override fun createFromParcel(parcel: Parcel): PictureCategoryModel {
            return PictureCategoryModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PictureCategoryModel?> {
            return arrayOfNulls(size)
        }


    }
}
