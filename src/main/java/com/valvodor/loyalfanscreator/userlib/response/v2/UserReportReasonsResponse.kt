/*
 * Gson maps a reply whose "response" array holds the top-level report reasons onto this.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.google.gson.annotations.SerializedName

data class UserReportReasonsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val reasons: List<UserReportReason>
)
