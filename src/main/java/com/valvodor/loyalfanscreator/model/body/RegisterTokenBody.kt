/*
 * Gson body carrying a push token with its raw form, both required.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class RegisterTokenBody(
    @SerializedName("push_token")
    val token : String,
    @SerializedName("raw_push_token")
    val rawToken : String,
)
