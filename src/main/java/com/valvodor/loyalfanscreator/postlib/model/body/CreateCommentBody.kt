/*
 * Holds the comment text and an object uid, which Gson names comment and uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class CreateCommentBody(
	@SerializedName("comment")
	val comment: String,
	@SerializedName("uid")
	val objectId: String
)
