package com.valvodor.loyalfanscreator.imagestorelib.model.common

import com.google.gson.annotations.SerializedName

/**
 * One image of a bundle or episode: either already on the server (id, url) or picked and uploaded
 * (type, value, fileId), with the local uri it was picked from. position is 1-based and set in
 * place when the list is reordered.
 */
data class ImageUploadObject(
    @SerializedName("id") val id: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("position") var position: Int? = null,
    @SerializedName("file_id") val fileId: String? = null,
    @SerializedName("blur_percentage") val blurPercentage: Int? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @Transient val localUri: String? = null
)
