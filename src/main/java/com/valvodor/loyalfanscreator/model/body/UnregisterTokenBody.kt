/*
 * Gson body pairing a push token with a user uid, both required.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class UnregisterTokenBody(
    @SerializedName("push_token")
    val  token : String,
    @SerializedName("uid")
    val userId : String,
)
