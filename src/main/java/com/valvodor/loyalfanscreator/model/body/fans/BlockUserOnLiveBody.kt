/*
 * Gson request body whose uid property is written under the JSON key "member_uid".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class BlockUserOnLiveBody(
    @SerializedName("member_uid")
    val uid : String,
)
