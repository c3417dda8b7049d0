/*
 * Gson-serialized request body that pairs a reaction type with the target object's uid.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class AddReactionBody(
    @SerializedName("type") val reactionType: String,
    @SerializedName("uid") val objectId: String
)
