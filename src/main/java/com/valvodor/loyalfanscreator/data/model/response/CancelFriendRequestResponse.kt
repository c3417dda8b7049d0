/*
 * Gson model of a cancel-friend-request reply, holding only its success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class CancelFriendRequestResponse(
    @SerializedName("success")
    val success: Boolean
)
