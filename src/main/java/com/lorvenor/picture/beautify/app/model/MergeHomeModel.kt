/*
 * Groups a nullable banner list and two PictureHotModel results.
 */
package com.lorvenor.picture.beautify.app.model

import androidx.annotation.Keep

@Keep
data class MergeHomeModel(
    val banners: List<BannerModel>?,
    val avatars: PictureHotModel?,
    val wallpapers: PictureHotModel?,
)
