/*
 * Gson maps a JSON reply with a success flag, an httpCode and a text message.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class DeleteScheduledMessageResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("message") val message: String
)
