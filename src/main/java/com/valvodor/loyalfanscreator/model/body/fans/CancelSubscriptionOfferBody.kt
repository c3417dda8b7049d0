/*
 * Gson request body whose uid property is written under the JSON key "user_uid".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionOfferBody(
    @SerializedName("user_uid")
    val uid : String,
)
