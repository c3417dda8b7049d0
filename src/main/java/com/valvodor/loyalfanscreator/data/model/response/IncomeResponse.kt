/*
 * Gson model of one income row: its type, a count, and the amount read from the key total.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class IncomeResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("count")
    val count: Int,

    @SerializedName("total")
    val totalAmount: Double
)
