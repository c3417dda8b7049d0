/*
 * Gson sends a date range as strings under from_date and to_date.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class LoadIncomeBody(
    @SerializedName("from_date") val fromDate: String,
    @SerializedName("to_date") val toDate: String,
)
