/*
 * Gson maps a JSON reply holding only an httpCode and a success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class DeleteSubscriptionBundleResponse(
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("success") val success: Boolean
)
