/*
 * Gson request body wrapping one Double price, serialized under the default_price key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class AudioStorePriceUpdateBody(
    @SerializedName("default_price")
    val price: Double
)
