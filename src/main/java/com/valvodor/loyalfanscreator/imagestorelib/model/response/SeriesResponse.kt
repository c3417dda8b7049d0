/*
 * Wraps one series reply: a success flag, an HTTP code and the SeriesData under the "series" key,
 * with an optional message.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("series")
    val series: SeriesData,
    @SerializedName("message")
    val message: String? = null
)
