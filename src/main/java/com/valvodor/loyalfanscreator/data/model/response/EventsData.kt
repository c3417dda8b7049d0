package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/** One day of the calendar: how many events of each kind are scheduled on it. */
data class EventsData(
    @SerializedName("day") val eventDay: LocalDate,
    @SerializedName("posts") val numberOfPosts: Int,
    @SerializedName("messages") val numberOfMessages: Int,
    @SerializedName("videos") val numberOfVideos: Int,
    @SerializedName("audios") val numberOfAudios: Int,
    @SerializedName("images") val numberOfImages: Int
)
