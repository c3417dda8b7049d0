/*
 * Gson model for one page of a user's transaction history: a success flag, page metadata as
 * NoTokenPageMeta, and that page's transactions.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetUserTransactionsHistoryResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta,

    @SerializedName("transactions")
    val transactions: List<UserTransactionHistory>
)
