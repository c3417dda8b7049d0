/*
 * Holds a minimum and a maximum price, which Gson maps from the JSON keys min and max.
 */
package com.valvodor.loyalfanscreator.commonlib.model

import com.google.gson.annotations.SerializedName

data class AllowedPrice(
    @SerializedName("min")
    val min: Double,
    @SerializedName("max")
    val max: Double
)
