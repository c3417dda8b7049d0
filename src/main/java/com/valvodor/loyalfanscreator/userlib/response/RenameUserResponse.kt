/*
 * Decoded reply to a rename: the success flag, the HTTP code, and the renamed user read from the
 * JSON key user into newUser.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.NewUserRenamed
import com.google.gson.annotations.SerializedName

data class RenameUserResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("user") val newUser: NewUserRenamed,
)
