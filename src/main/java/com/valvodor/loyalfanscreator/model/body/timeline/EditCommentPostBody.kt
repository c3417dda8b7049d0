/*
 * Gson request body with the new comment text and the comment's identifier as uid.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class EditCommentPostBody(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("uid")
    val commentId: String
)
