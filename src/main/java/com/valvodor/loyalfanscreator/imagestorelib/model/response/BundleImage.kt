/*
 * Holds one bundle photo with its lock flags and blur settings, each read by Gson from its
 * SerializedName key.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

/**
 * The singular image field is filled from the JSON key images.
 */
data class BundleImage(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("locked_type")
    val lockedType: Boolean?=null,
    @SerializedName("images")
    val image: ImageModel,
    @SerializedName("blur_percentage")
    val blurPercentage: Int,
    @SerializedName("blured_cover")
    val bluredCover: String? = null
)
