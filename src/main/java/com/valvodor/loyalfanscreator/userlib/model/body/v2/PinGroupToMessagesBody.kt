/*
 * Gson data listing group ids and a pin flag, which is written under the JSON key messages.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class PinGroupToMessagesBody(
    @SerializedName("ids") val ids: List<Int>,
    @SerializedName("messages") val pinToMessages: Boolean,
)
