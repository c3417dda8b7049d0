/*
 * Gson-mapped event holding one automation uid, read from message_automation_uid.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.event

import com.google.gson.annotations.SerializedName

data class MessageStatusUpdateEvent(
    @SerializedName("message_automation_uid")
    val messageId: String
)
