/*
 * Pairs new comment text with the uid of the comment being edited, as a Gson JSON body.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class EditCommentBody(
    @SerializedName("comment")
    val comment:String,
    @SerializedName("uid")
    val commentId:String
)
