/*
 * Gson model of the net income block: a list of summary entries and a Double total.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class IncomeNetResponse(
    @SerializedName("summary")
    val summary: List<IncomeResponse>,
    @SerializedName("total")
    val total: Double
)
