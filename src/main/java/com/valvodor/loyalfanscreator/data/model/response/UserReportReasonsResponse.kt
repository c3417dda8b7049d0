/*
 * Gson-mapped reply listing user report reasons, read from the JSON response array into reasons.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UserReportReasonsResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("response")
    val reasons: List<UserReportReason>
)
