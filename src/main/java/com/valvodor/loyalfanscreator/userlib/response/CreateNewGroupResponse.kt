/*
 * Carries the reply to creating a group: a success flag, an HTTP code and the created group, which
 * Gson parses into a FriendGroup.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.google.gson.annotations.SerializedName

internal data class CreateNewGroupResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("group") val group: FriendGroup
)
