/*
 * Holds one string per image size, parsed by Gson; each one is nullable, so callers must check it
 * before use.
 */
package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.google.gson.annotations.SerializedName

data class ImageSizeModel(
    @SerializedName("medium") val medium: String?,
    @SerializedName("original") val original: String?,
    @SerializedName("pmedium") val pmedium: String?,
    @SerializedName("small") val small: String?,
    @SerializedName("square") val square: String?
)
