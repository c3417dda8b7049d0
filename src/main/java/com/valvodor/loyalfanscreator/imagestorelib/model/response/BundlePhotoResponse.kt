/*
 * Carries one photo's uid plus an optional image, lock flag and blur percentage, each read by Gson
 * from its SerializedName key.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class BundlePhotoResponse(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("images")
    val images: ImageModel? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    @SerializedName("blur_percentage")
    val blurPercentage: Int? = null
)
