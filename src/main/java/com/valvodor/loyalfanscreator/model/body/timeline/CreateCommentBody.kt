/*
 * Gson request body sending comment text and the target identifier as uid.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class CreateCommentBody(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("uid")
    val objectId: String
)
