/*
 * Holds a reply parsed by Gson that wraps one post model from the "post" key, with the success
 * flag and the HTTP code.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class MediaItemDetailsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("post") val post: PostModel
)
