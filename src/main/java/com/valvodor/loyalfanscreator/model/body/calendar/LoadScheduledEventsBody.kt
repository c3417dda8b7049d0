/*
 * Gson request body giving the month, year, timezone and event type of the scheduled events to
 * load.
 */
package com.valvodor.loyalfanscreator.model.body.calendar

import com.google.gson.annotations.SerializedName

data class LoadScheduledEventsBody(
    @SerializedName("month") val month: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("type") val eventType: String
)
