/*
 * Groups media items under a folder name and path, lets callers add items to the group, and sends
 * the whole group through a Parcel. The items are written inline, each by MediaModel's own writer,
 * after a count that tells the reader how many records to read back.
 */
package com.lorvenor.lib.mediapicker.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MediaFolderModel(
    val folderName: String = "",
    val filepath: String = "",
    val items: MutableList<MediaModel> = ArrayList(),
) : Parcelable {

    /**
     * Adds to the same list the constructor received, so anyone else holding that list sees the
     * change.
     */
    fun addItem(model: MediaModel) {
        items.add(model)
    }

    fun addItems(list: List<MediaModel>) {
        items.addAll(list)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderName)
        dest.writeString(filepath)
        // The count tells the reader when to stop: with 3 items, the Parcel holds 3 followed by
        // three MediaModel records.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolderModel> =
            object : Parcelable.Creator<MediaFolderModel> {
                override fun createFromParcel(parcel: Parcel): MediaFolderModel {
                    val folderName = parcel.readString() ?: ""
                    val filepath = parcel.readString() ?: ""
                    val itemsSize = parcel.readInt()
                    val items = ArrayList<MediaModel>(itemsSize)
                    for (i in 0 until itemsSize) {
                        items.add(MediaModel.CREATOR.createFromParcel(parcel))
                    }
                    return MediaFolderModel(folderName, filepath, items)
                }

                override fun newArray(size: Int): Array<MediaFolderModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
