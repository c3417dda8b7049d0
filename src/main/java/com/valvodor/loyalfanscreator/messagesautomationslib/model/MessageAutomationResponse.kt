/*
 * Gson response wrapping one MessageAutomations under the automation key, alongside success and
 * httpCode.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class MessageAutomationResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("automation")
    val automation: MessageAutomations
)
