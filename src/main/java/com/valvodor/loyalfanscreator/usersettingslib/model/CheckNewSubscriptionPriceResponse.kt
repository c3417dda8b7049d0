/*
 * Gson model of a subscription price check reply: a success flag and a no_change flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class CheckNewSubscriptionPriceResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("no_change")
    val noChange: Boolean,
)
