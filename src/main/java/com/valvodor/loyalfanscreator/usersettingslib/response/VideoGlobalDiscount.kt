/*
 * Describes one video discount, holding a percent, a priority and an optional window between start
 * and end dates.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin defaults apply only when this is built in Kotlin code; Gson leaves absent keys null
 * anyway.
 */
data class VideoGlobalDiscount(
    @SerializedName("uid") val id: String,
    @SerializedName("group_uid") val groupId: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("priority") val priority: Int,
    @SerializedName("discount_percent") val discount: Int,
    @SerializedName("foreign") val foreign: ForeignInfo? = null,
    @SerializedName("start_date") val startDate: LocalDateTimeModel? = null,
    @SerializedName("end_date") val endDate: LocalDateTimeModel? = null,
)
