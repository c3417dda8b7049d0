/*
 * Wraps the decoded list of video discounts together with a success flag and HTTP code.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class VideoGlobalDiscountsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("data") val data: List<VideoGlobalDiscount>
)
