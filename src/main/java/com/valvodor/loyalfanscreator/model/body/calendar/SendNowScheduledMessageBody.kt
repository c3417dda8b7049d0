/*
 * Gson request body holding one scheduled message id under the JSON key "uid".
 */
package com.valvodor.loyalfanscreator.model.body.calendar

import com.google.gson.annotations.SerializedName

data class SendNowScheduledMessageBody(
    @SerializedName("uid")
    val messageId: String
)
