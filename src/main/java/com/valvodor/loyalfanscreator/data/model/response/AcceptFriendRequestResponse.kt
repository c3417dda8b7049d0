/*
 * Gson model of an accept-friend-request reply, holding only its success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class AcceptFriendRequestResponse(
    @SerializedName("success")
    val success: Boolean
)
