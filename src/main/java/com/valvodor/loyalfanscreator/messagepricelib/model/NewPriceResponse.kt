/*
 * Gson reads a price and its type from the JSON "price" and "type" fields.
 */
package com.valvodor.loyalfanscreator.messagepricelib.model

import com.google.gson.annotations.SerializedName

data class NewPriceResponse(
    @SerializedName("price")
    val price: Double,
    @SerializedName("type")
    val priceType: String
)
