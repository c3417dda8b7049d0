/*
 * A reaction value read from JSON, with the user who left it, which may be null.
 */
package com.valvodor.loyalfanscreator.postlib.model.reactions

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class Reaction(
    @SerializedName("reaction")
    val reaction: String,
    @SerializedName("user")
    val user: User?
)
