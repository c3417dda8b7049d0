/*
 * Gson model of an income summary, with per-type entries plus an overall total.
 */
package com.valvodor.loyalfanscreator.fundslib.response

import com.google.gson.annotations.SerializedName

data class IncomeNetResponse(
    @SerializedName("summary") val summary: List<IncomeResponse>,
    @SerializedName("total") val total: Double
)
