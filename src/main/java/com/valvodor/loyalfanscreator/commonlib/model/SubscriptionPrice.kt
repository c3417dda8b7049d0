/*
 * Wraps a single subscription amount, and Gson fills price from the JSON key value.
 */
package com.valvodor.loyalfanscreator.commonlib.model

import com.google.gson.annotations.SerializedName

data class SubscriptionPrice(
    @SerializedName("value")
    val price: Double
)
