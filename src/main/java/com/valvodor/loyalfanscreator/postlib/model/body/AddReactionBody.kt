/*
 * Holds a reaction type and an object uid, which Gson names type and uid.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName

data class AddReactionBody(
	@SerializedName("type")
	val reactionType: String,
	@SerializedName("uid")
	val objectId: String
)
