/*
 * Holds a list of pictures that share one base address and one PicStyleModel, filled by Gson from
 * JSON and passed through a Parcel. writeToParcel writes the base address, hands the style to
 * PicStyleModel, then writes the item count and each PictureListModel in turn. CREATOR reads
 * everything back in that exact order.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PictureHotModel constructor(
    @SerializedName("base_uri") val baseUri: String,
    @SerializedName("pic_style") val picStyle: PicStyleModel,
    @SerializedName("list") val list: List<PictureListModel>
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUri)
        picStyle.writeToParcel(parcel, flags)
        // The count goes before the items so the reader knows how many to read; an empty list
        // writes only 0 and reads back as an empty list.
        parcel.writeInt(list.size)
        for (model in list) {
            model.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PictureHotModel> {
        override fun createFromParcel(parcel: Parcel): PictureHotModel {
            val baseUri = parcel.readString()!!
            val picStyle = PicStyleModel.CREATOR.createFromParcel(parcel)
            val list = mutableListOf<PictureListModel>()
            val size = parcel.readInt()
            // Each pass consumes one item's full block of fields from the parcel, so the reads
            // must follow the style block in the same order that writeToParcel used.
            repeat(size) {
                list.add(PictureListModel.CREATOR.createFromParcel(parcel))
            }
            return PictureHotModel(baseUri, picStyle, list)
        }

        override fun newArray(size: Int): Array<PictureHotModel?> {
            return arrayOfNulls(size)
        }


    }
}
