/*
 * Gson maps the JSON "success" boolean into this one-field response.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class SendSubscriptionOfferResponse(
    @SerializedName("success")
    val success: Boolean
)
