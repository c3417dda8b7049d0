/*
 * Gson model of one reaction string and its User, which is declared nullable.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class Reaction(
    @SerializedName("reaction")
    val reaction: String,
    @SerializedName("user")
    val user: User?
)
