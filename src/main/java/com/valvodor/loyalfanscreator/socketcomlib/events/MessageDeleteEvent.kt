/*
 * Message deletion event whose fields Gson maps from snake_case JSON keys; when built in Kotlin,
 * only messageId must be supplied.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class MessageDeleteEvent(
    @SerializedName("to_user_id")
    val toUser: String = "",
    @SerializedName("from_user_id")
    val fromUser: String = "",
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("own_message")
    val ownMessage: Boolean = false,
    @SerializedName("delete_one")
    val deleteOne: Boolean = false
)
