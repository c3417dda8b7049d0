/*
 * Holds the Gson-mapped reply to adding a comment to a post, with the success flag, the HTTP code
 * and the returned comment.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class AddPostCommentResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("httpCode") val httpCode: Int,
        @SerializedName("comment") val comment:PostComment
)
