/*
 * Body for blocking a user on live; uid is sent as member_uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class BlockUserOnLiveBody(
    @SerializedName("member_uid")
    val uid: String,
)
