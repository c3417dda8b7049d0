/*
 * Groups a list of transactions under one date key, as Gson reads them from a history entry.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UserTransactionHistory(
    @SerializedName("dateKey")
    val date: String,
    @SerializedName("transactions")
    val transactions: List<UserTransaction>
)
