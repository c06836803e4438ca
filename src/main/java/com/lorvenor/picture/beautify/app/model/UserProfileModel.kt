/*
 * Holds a user's full account record as Gson decodes it. It has the same basic fields as
 * PictureUserModel, plus login, contact and status fields. It is only Serializable, so it travels
 * in a Bundle or Intent through putSerializable, not as a Parcelable. The toString override writes
 * out every property with its name.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops code shrinking from removing the fields Gson sets by reflection.
 */
@Keep
data class UserProfileModel(
    @SerializedName("card")
    val card: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_login_ip")
    val lastLoginIp: String,
    @SerializedName("last_login_time")
    val lastLoginTime: String,
    @SerializedName("login_type")
    val loginType: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("openid")
    val openid: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("username")
    val username: String
) : Serializable {

    /**
     * Every property appears here, including phone, openid and the last login IP, so any log or
     * view that prints this object shows all of them. Strings are quoted and numbers are printed
     * bare.
     */
    override fun toString(): String {
        return "UserProfileModel(card='$card', description='$description', gender=$gender, id=$id, " +
                "lastLoginIp='$lastLoginIp', lastLoginTime='$lastLoginTime', loginType=$loginType, " +
                "nickname='$nickname', openid='$openid', phone='$phone', picture='$picture', " +
                "platform='$platform', status=$status, username='$username')"
    }
}
