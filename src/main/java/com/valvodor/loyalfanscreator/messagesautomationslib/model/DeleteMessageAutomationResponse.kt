/*
 * Gson result of a delete call holding the success flag and httpCode.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class DeleteMessageAutomationResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int
)
