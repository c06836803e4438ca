/*
 * Describes one media file found by the picker, makes it Parcelable, and orders items by addDate.
 * The Parcel writer and the positional constructor call in CREATOR must list the fields in the
 * same order, because nothing in the Parcel marks which value is which.
 */
package com.lorvenor.lib.mediapicker.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 媒体数据 Model
 *
 * @param filepath      文件完整路径
 * @param filename      文件名
 * @param addDate       添加日期（时间戳）
 * @param isVideo       是否为视频
 * @param size          大小
 * @param mimeType      MIME 类型
 * @param width         文件宽度
 * @param height        文件高度
 * @param isCamera      是否为相机拍摄路径
 */
@Keep
data class MediaModel(
    var filepath: String = "",
    var filename: String = "",
    var addDate: Long = 0L,
    var isVideo: Boolean = false,
    val size: Long = 0L,
    val mimeType: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val isCamera: Boolean = false,
) : Parcelable, Comparable<MediaModel> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filepath)
        parcel.writeString(filename)
        parcel.writeLong(addDate)
        // isVideo and isCamera are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(if (isCamera) 1 else 0)
    }
    /**
     * Sorts newest first. With this.addDate 100 and other.addDate 200 the result is 100, so this
     * item goes after the other. Items with the same addDate compare as 0 even when their other
     * fields differ.
     */
    override fun compareTo(other: MediaModel): Int {
        return (other.addDate - this.addDate).toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                // Null strings read back as empty strings, which matches the constructor defaults.
                return MediaModel(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
