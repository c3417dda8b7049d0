/*
 * Gson target for the reply to creating a video store discount, holding one success flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class CreateVideoStoreDiscountResponse(
        @SerializedName("success")
        val success: Boolean
)
