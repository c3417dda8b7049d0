/*
 * Gson model pairing a success flag with the DiscountSummary read from JSON key video_price_rule.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class NewVideoGlobalDiscountResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("video_price_rule")
    val discount: DiscountSummary
)
