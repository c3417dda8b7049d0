/*
 * Gson request body for fetching one day's scheduled events, one page at a time.
 */
package com.valvodor.loyalfanscreator.model.body.calendar

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only pageNumber is renamed, to the JSON key "page"; every other key matches its property name.
 */
data class GetScheduledEventsPerDayBody(
    @SerializedName("eventDay")
    val eventDay: LocalDateTime,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("page")
    val pageNumber: Int,
    @SerializedName("limit")
    val limit: Int,
)
