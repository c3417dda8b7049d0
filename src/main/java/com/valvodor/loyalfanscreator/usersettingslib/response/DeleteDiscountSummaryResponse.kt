/*
 * Reply to deleting a discount summary, which Gson parses into a single success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class DeleteDiscountSummaryResponse(
        @SerializedName("success")
        val success: Boolean
)
