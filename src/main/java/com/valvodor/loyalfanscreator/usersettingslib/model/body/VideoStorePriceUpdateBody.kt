/*
 * One Double that Gson maps to the JSON key default_price, not price.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class VideoStorePriceUpdateBody(
  @SerializedName("default_price") val price: Double
)
