/*
 * Wraps one uid, but Gson writes it under the key member_uid rather than uid.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class UnblockUserOnLiveBody(
    @SerializedName("member_uid") val uid: String
)
