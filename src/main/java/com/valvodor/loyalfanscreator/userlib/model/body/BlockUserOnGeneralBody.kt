/*
 * Body for a general block of the user in uid; the password is optional and defaults to null.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class BlockUserOnGeneralBody(
    @SerializedName("password")
    val password: String? = null,

    @SerializedName("uid")
    val uid: String,
)
