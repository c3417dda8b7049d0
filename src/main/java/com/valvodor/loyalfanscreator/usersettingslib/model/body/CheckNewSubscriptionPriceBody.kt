/*
 * Gson request body carrying one Double, serialized under the price key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class CheckNewSubscriptionPriceBody(
    @SerializedName("price")
    val price: Double
)
