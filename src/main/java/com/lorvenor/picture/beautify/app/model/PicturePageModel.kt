/*
 * One page of pictures with paging numbers, a base address and a PicStyleModel, filled by Gson
 * from JSON and passed through a Parcel. writeToParcel writes the fields in declaration order and
 * the list as a count followed by each PictureListModel. CREATOR reads the values back in the same
 * order.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PicturePageModel constructor(
    @SerializedName("base_uri") val baseUri: String,
    @SerializedName("current") val current: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pic_style") val picStyle: PicStyleModel,
    @SerializedName("size") val size: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("list") val list: List<PictureListModel>
    ) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes without reordering the reads in CREATOR shifts every later value,
     * and then the string, style and list reads pick up the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUri)
        parcel.writeInt(current)
        parcel.writeInt(page)
        picStyle.writeToParcel(parcel, flags)
        parcel.writeInt(size)
        parcel.writeInt(total)
        parcel.writeInt(list.size)
        for (model in list) {
            model.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PicturePageModel>{
        override fun createFromParcel(parcel: Parcel): PicturePageModel {
            // Constructor arguments are evaluated from left to right, so these reads follow the
            // write sequence exactly.
            return PicturePageModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                PicStyleModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<PictureListModel>().also {list ->
                    repeat(parcel.readInt()) {
                        // The repeat call reads the count once before looping, then each pass
                        // reads one full PictureListModel block.
                        list.add(PictureListModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PicturePageModel?> {
            return arrayOfNulls(size)
        }


    }
}
