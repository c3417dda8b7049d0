/*
 * Holds aggregate transaction figures parsed by Gson: a total, a count, a history map of amounts
 * and a list of income summaries.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UserTransactionSummary(
    @SerializedName("total")
    val total: Double,
    @SerializedName("count")
    val numberOfTransactions: Int,
    @SerializedName("history")
    val history: Map<String, Double>,
    @SerializedName("summary")
    val summary: List<IncomeResponse>
)
