/*
 * Gson model of a scheduled events reply whose "data" array is decoded into eventsData as a list
 * of EventsData.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ScheduledEventsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("data")
    val eventsData : List<EventsData>
)
