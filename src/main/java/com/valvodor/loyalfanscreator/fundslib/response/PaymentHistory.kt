/*
 * One payout record read by Gson, with id, label, total, payout method and status, all strings
 * except the Double total.
 */
package com.valvodor.loyalfanscreator.fundslib.response

import com.google.gson.annotations.SerializedName

data class PaymentHistory(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("total") val total: Double,
    @SerializedName("payout_method") val method: String,
    @SerializedName("status") val status: String
    )
