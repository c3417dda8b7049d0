/*
 * Gson model for a reply whose "NET" object holds the net income summary, plus a success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class IncomeNetApiResponse(
    @SerializedName("NET")
    val incomeNetSummary: IncomeNetResponse,
    @SerializedName("success")
    val success: Boolean
)
