/*
 * Holds the stream settings reply that Gson fills from JSON: a success flag, the prices, and the
 * allowed private prices, each typed as a commonlib model.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.AllowedPrice
import com.valvodor.loyalfanscreator.commonlib.model.Prices
import com.google.gson.annotations.SerializedName

data class StreamSettingsResponse(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("prices")
    val prices:Prices,
    @SerializedName("allowed_private_prices")
    val allowedPrivatePrices:AllowedPrice
)
