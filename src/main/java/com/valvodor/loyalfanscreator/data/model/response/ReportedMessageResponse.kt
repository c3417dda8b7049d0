/*
 * Gson model of a reported message: "uid" maps to userId, "message_uid" to messageId, and
 * "reason_id" to the Int reasonId.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ReportedMessageResponse(
    @SerializedName("uid")
    val userId : String,
    @SerializedName("message_uid")
    val messageId : String,
    @SerializedName("reason_id")
    val reasonId : Int
)
