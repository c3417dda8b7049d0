/*
 * Holds a reply parsed by Gson that maps the JSON "post" key to the postDetails property, with the
 * status fields.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class PostDetailsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("post") val postDetails: PostModel
)
