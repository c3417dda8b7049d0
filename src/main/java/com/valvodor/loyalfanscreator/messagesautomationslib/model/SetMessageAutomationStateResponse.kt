/*
 * Reply to a state change, where active comes back as a Boolean while the request sends an Int.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class SetMessageAutomationStateResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("active")
    val isActive: Boolean
)
