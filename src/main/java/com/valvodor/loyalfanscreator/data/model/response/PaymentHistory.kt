/*
 * Gson model of one payment history entry: "payout_method" maps to method, total is a Double, and
 * status stays a raw String.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class PaymentHistory(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("total")
    val total: Double,
    @SerializedName("payout_method")
    val method: String,
    @SerializedName("status")
    val status: String
)
