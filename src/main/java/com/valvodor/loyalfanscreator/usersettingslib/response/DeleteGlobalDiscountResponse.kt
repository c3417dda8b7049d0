/*
 * Reply to deleting a global discount, which Gson reduces to a single success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class DeleteGlobalDiscountResponse(
        @SerializedName("success")
        val success: Boolean
)
