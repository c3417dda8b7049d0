/*
 * Gson model of a reply holding a success flag and a NET income summary.
 */
package com.valvodor.loyalfanscreator.fundslib.response

import com.google.gson.annotations.SerializedName

data class IncomeNetApiResponse(
    @SerializedName("NET") val incomeNetSummary: IncomeNetResponse,
    @SerializedName("success") val success: Boolean
)
