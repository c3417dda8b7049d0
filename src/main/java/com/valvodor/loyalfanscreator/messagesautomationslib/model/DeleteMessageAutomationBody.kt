/*
 * Gson request body naming the automation to delete by its uid.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class DeleteMessageAutomationBody(
    @SerializedName("uid")
    val id: String
)
