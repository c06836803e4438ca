/*
 * One picture entry with an optional category and user, counters, dimensions and a relative
 * picture path. getPictureUrl joins that path to a caller-supplied base address and an optional
 * query style. writeToParcel and CREATOR move the entry through a Parcel, writing a 0 or 1 flag
 * before each nullable nested model.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PictureListModel(
    @SerializedName("category") val category: PictureCategoryModel?,
    @SerializedName("user") val user: PictureUserModel?,
    @SerializedName("collection_count") val collectionCount: Int,
    @SerializedName("create_time") val createTime: Int,
    @SerializedName("essay") val essay: String,
    @SerializedName("height") val height: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("image_size") val imageSize: Int,
    @SerializedName("label") val label: String,
    @SerializedName("like_count") val likeCount: Int,
    @SerializedName("picture") var picture: String,
    @SerializedName("status") val status: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("width") val width: Int
) : Parcelable, Serializable {
    //拼接地址
    @JvmOverloads
    fun getPictureUrl(baseUri: String, style: String? = null): String {
        // An empty picture path gives an empty string, whatever base or style is passed.
        if (picture.isEmpty()) {
            return ""
        }
        // Adds a trailing slash only when it is missing, so "base" and "base/" both become
        // "base/".
        val temp = if (baseUri.endsWith("/")) {
            baseUri
        } else {
            "$baseUri/"
        }
        // Strips one leading slash and stores the result back into picture, so this call changes
        // the entry itself, and later calls or parcels see the stripped path.
        picture = if (picture.startsWith("/")) {
            picture.substring(1)
        } else {
            picture
        }
        return temp.run {
            var newStr = "$this$picture"
            // A null style adds nothing; a style beginning with "?" is appended as it is, any
            // other style gets "?" first. For example, base "base", picture "/p.jpg" and style
            // "s=1" give "base/p.jpg?s=1", and style "?s=1" gives the same.
            if (style != null) {
                if (style.startsWith("?")){
                    newStr = "$newStr$style"
                }else{
                    newStr = "$newStr?$style"
                }
            }
            newStr
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for a missing category, or writes 1 and then the category's fields;
        // createFromParcel reads this flag to decide whether to read a category.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        // The remaining fields follow in a fixed order that the CREATOR's arguments mirror one by
        // one.
        parcel.writeInt(collectionCount)
        parcel.writeInt(createTime)
        parcel.writeString(essay)
        parcel.writeInt(height)
        parcel.writeInt(id)
        parcel.writeInt(imageSize)
        parcel.writeString(label)
        parcel.writeInt(likeCount)
        parcel.writeString(picture)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(width)
    }

    companion object CREATOR : Parcelable.Creator<PictureListModel> {
        override fun createFromParcel(parcel: Parcel): PictureListModel {
            // Kotlin evaluates the arguments from left to right, so each read takes the next value
            // in the order writeToParcel wrote it. A flag of 0 yields null and skips any nested
            // read.
            return PictureListModel(
                if (parcel.readInt() == 0) null else PictureCategoryModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PictureUserModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<PictureListModel?> {
            return arrayOfNulls(size)
        }


    }
}
