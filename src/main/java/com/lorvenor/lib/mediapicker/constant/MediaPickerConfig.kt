/*
 * Carries the media picker's settings between Android components by flattening them into a Parcel
 * and rebuilding them through CREATOR. The writer and the reader handle the same eight values in
 * the same order, so any field change must be made on both sides.
 */
package com.lorvenor.lib.mediapicker.constant

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.mediapicker.type.MediaType

@Keep
data class MediaPickerConfig(
    val title: String,
    val mediaType: MediaType,
    val themeColor: Int,
    val mediaImageLoader: MediaImageLoader,
    val fileMaxSize: Int,
    var clearAllFile: Boolean,
    val maxFileCount: Int = 1,
    val showCamera: Boolean = false,
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The type is written as its name and rebuilt with valueOf, so the reading side needs a
        // constant with exactly that name.
        parcel.writeString(mediaType.name)
        parcel.writeInt(themeColor)
        parcel.writeParcelable(mediaImageLoader, flags)
        parcel.writeInt(fileMaxSize)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (clearAllFile) 1 else 0)
        parcel.writeInt(maxFileCount)
        parcel.writeInt(if (showCamera) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild instances.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaPickerConfig> {
            // A loader that reads back as null makes the !! throw a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = MediaPickerConfig(
                title = parcel.readString().orEmpty(),
                mediaType = MediaType.valueOf(parcel.readString()?:""),
                themeColor = parcel.readInt(),
                mediaImageLoader = parcel.readParcelable(MediaPickerConfig::class.java.classLoader)!!,
                fileMaxSize = parcel.readInt(),
                clearAllFile = parcel.readInt() != 0,
                maxFileCount = parcel.readInt(),
                showCamera = parcel.readInt() != 0,
            )
            override fun newArray(size: Int) = arrayOfNulls<MediaPickerConfig?>(size)
        }
    }

}
