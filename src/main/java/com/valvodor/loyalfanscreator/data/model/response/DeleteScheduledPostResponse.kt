/*
 * Gson maps a JSON reply of the same shape as the scheduled message one, with success, httpCode
 * and message.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class DeleteScheduledPostResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("message") val message: String
)
