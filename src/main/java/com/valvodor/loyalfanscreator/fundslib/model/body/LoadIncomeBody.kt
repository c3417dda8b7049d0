/*
 * Gson body carrying a date range as from_date and to_date strings.
 */
package com.valvodor.loyalfanscreator.fundslib.model.body

import com.google.gson.annotations.SerializedName

data class LoadIncomeBody(
    @SerializedName("from_date") val fromDate: String,
    @SerializedName("to_date") val toDate: String
)
