/*
 * Gson fills this from a JSON reply with a success flag and a FriendGroup.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class CreateFanGroupResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("group") val group: FriendGroup
)
