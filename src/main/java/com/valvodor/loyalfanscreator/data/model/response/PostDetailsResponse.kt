/*
 * Gson model of a post details reply, with a success flag, an HTTP code, and the "post" object
 * decoded as PostModel into postDetails.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class PostDetailsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("post")
    val postDetails: PostModel
)
