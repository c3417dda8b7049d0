/*
 * Gson request body whose single integer property serializes under the JSON key months.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class DeleteSubscriptionBundleBody(
    @SerializedName("months")
    val months: Int
)
