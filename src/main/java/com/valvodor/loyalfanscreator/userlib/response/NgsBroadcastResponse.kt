/*
 * Wraps a broadcast reply whose nested broadcastUrl object is decoded into an
 * NgsBroadcastUrlResponse.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

data class NgsBroadcastResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("broadcastUrl") val broadcastUrlResponse: NgsBroadcastUrlResponse,
)
