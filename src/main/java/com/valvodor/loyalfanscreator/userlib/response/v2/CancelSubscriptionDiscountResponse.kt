/*
 * Gson-mapped reply to cancelling a subscription discount, carrying only a success flag and HTTP
 * code.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionDiscountResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int
)
