/*
 * Rebuilds PictureUserModel instances from a Parcel for the model's CREATOR field.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a [PictureUserModel] back in the order written by [PictureUserModel.writeToParcel].
 */
class PictureUserModelCreator : Parcelable.Creator<PictureUserModel> {
    /**
     * The new array's slots start as null.
     */
    override fun newArray(size: Int): Array<PictureUserModel?> {
        return arrayOfNulls(size)
    }

    /**
     * The !! operators throw if the parcel is null or any string slot holds null. The arguments
     * fill the constructor in declaration order.
     */
    override fun createFromParcel(source: Parcel?): PictureUserModel {
        return PictureUserModel(
            source!!.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!

        )
    }
}
