/*
 * Gson model of a cancel-subscription-offer reply, holding only its success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionOfferResponse(
    @SerializedName("success")
    val success: Boolean
)
