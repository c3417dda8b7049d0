/*
 * Holds Gson's parse of a reply to sending a mass message; event is nullable, so callers must
 * handle a reply that carries no scheduled event.
 */
package com.valvodor.loyalfanscreator.data.model.response.massmessage

import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventsData
import com.google.gson.annotations.SerializedName

data class SendMassMessageResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("event")
    val event: ScheduledEventsData?
)
