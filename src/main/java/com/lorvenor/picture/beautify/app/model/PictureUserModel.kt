/*
 * Holds a user's profile fields, which Gson fills from the JSON keys named in SerializedName. The
 * object can be passed between Android components as a Parcelable or as a Java Serializable.
 * writeToParcel writes the fields in a fixed order, and PictureUserModelCreator must read them
 * back in that same order.
 */
package com.lorvenor.picture.beautify.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PictureUserModel(
    @SerializedName("card")
    val card: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("username")
    val username: String
) : Parcelable, Serializable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcel
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PictureUserModel> = PictureUserModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is card, description, gender, id, nickname, picture, username. Changing it without
     * matching createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(card)
        dest.writeString(description)
        dest.writeInt(gender)
        dest.writeInt(id)
        dest.writeString(nickname)
        dest.writeString(picture)
        dest.writeString(username)
    }
}
