/*
 * Gson request body with a user uid and an optional password.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

/**
 * The password defaults to null, so callers can build this body with only a uid.
 */
data class BlockUserOnGeneralBody(
    @SerializedName("uid")
    val uid: String,

    @SerializedName("password")
    val password : String? = null,
)
