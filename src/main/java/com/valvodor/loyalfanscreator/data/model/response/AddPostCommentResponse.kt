/*
 * Gson model of an add-comment reply, carrying the success flag, the httpCode and the created
 * PostComment.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class AddPostCommentResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("comment")
    val comment: PostComment
)
