/*
 * One summary entry read by Gson, holding a type string, its count and its total amount.
 */
package com.valvodor.loyalfanscreator.fundslib.response

import com.google.gson.annotations.SerializedName

data class IncomeResponse(
    @SerializedName("type") val type: String,
    @SerializedName("count") val count: Int,
    @SerializedName("total") val totalAmount: Double
)
