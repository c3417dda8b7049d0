/*
 * Gson fills net from the response JSON's "NET" key via @SerializedName.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class GetUserChartTransactionsResponse(@SerializedName("NET") val net: UserTransactionSummary)
