/*
 * Holds one timeline announcement read from JSON, with each property bound to a snake_case key
 * through Gson's @SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.postlib.model.timeline

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

/**
 * Images come in light and dark sets, each with a URL, width and height; all six are nullable, so
 * an announcement may carry no image.
 */
data class TimelineAnnouncement(

    @SerializedName("content")
    val content: String,

    @SerializedName("smart_date")
    val smartDate: LocalDateTimeModel,

    @SerializedName("created_at")
    val createdAt: LocalDateTimeModel,

    @SerializedName("uid")
    val id: String,

    @SerializedName("image_light")
    val imageLightUrl: String? = null,

    @SerializedName("image_dark")
    val imageDarkUrl: String? = null,

    @SerializedName("light_width")
    val widthLightImage: Int? = null,

    @SerializedName("light_height")
    val heightLightImage: Int? = null,

    @SerializedName("dark_width")
    val widthDarkImage: Int? = null,

    @SerializedName("dark_height")
    val heightDarkImage: Int? = null
)
