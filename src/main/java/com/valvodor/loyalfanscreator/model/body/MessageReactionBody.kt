/*
 * Gson request body naming a chat message, its partner, the reaction and the action to apply with
 * it.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class MessageReactionBody(
    @SerializedName("reaction")
    val reaction: String,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("partnerUid")
    val partnerUid: String,
    @SerializedName("action")
    val action: String,
)
