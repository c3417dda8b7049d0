/*
 * Gson request body carrying two integers, sent under the JSON keys discount and months.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class CreateSubscriptionBundleBody(
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("months")
    val months: Int
)
