/*
 * Decoded reply to a report submission, holding only the success flag.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

data class SubmitReportResponse(
    @SerializedName("success") val success: Boolean,
)
