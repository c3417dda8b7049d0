/*
 * Gson request body sending only the comment identifier, under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class DeleteCommentBody(
    @SerializedName("uid")
    val commentId: String
)
