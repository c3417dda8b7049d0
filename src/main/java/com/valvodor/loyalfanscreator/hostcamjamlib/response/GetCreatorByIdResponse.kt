/*
 * Gson fills this from a single-creator reply, whose JSON "item" object becomes user beside
 * success.
 */
package com.valvodor.loyalfanscreator.hostcamjamlib.response

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class GetCreatorByIdResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("item")
    val user: User
)
