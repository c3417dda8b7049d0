/*
 * Reply to editing a comment, which Gson fills with a success flag, an HTTP code and the edited
 * comment.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.google.gson.annotations.SerializedName

data class EditCommentResponse(
    @field:SerializedName("success")
    val success: Boolean,

    @field:SerializedName("httpCode")
    val httpCode: Int,

    @field:SerializedName("comment")
    val comment: PostComment
)
