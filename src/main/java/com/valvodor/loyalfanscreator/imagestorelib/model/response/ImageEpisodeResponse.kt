/*
 * Gson-mapped record pairing an optional image uid and a mutable position with one ImageModel; it
 * is not Parcelable.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class ImageEpisodeResponse(
    @SerializedName("uid") val imageId: String? = null,
    @SerializedName("position") var position: Int?,
    @SerializedName("images") val images: ImageModel
)
