/*
 * Gson maps the JSON reply to a video call price update onto this class by key.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UpdateVideoCallPriceResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("video_call_price")
    val videoCallPrice: Double
)
