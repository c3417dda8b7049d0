/*
 * Gson-mapped message edit event; messageId and the nullable mId come from separate keys, and mId
 * defaults to null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class MessageEditEvent(
    @SerializedName("to_user_id")
    val toUser: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("mid")
    val mId: String? = null,
    @SerializedName("message")
    val message: String
)
