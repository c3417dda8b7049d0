/*
 * Holds the reply to sending a scheduled message immediately: a success flag, the HTTP code and
 * the message text.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class SendNowScheduledMessageResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("message") val message: String
)
