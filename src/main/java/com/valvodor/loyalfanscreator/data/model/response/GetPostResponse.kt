/*
 * Holds one post parsed by Gson as a PostModel, alongside the success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class GetPostResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("post")
    val post: PostModel
)
