/*
 * Gson model holding only the success flag read from JSON key success.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class SaveDiscountSummaryResponse(
    @SerializedName("success")
    val success: Boolean,
)
