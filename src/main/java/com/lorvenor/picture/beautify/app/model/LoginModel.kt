/*
 * Gson-mapped pair of a token string and an integer expire_time value.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginModel(
    @SerializedName("expire_time")
    val expireTime: Int,
    @SerializedName("success_token")
    val successToken: String
)
