/*
 * Gson fills a fan discount from JSON, mapping uid and user_uid onto id and userId; either date
 * may be missing from the payload.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

/**
 * discount is the whole-number discount_percent, while foreign is required, unlike the two dates.
 */
data class FanDiscount(
    @SerializedName("uid") val id: String,
    @SerializedName("user_uid") val userId: String,
    @SerializedName("discount_percent") val discount: Int,
    @SerializedName("type") val type: String,
    @SerializedName("foreign") val foreign: User,
    @SerializedName("start_date") val startDate: LocalDateTimeModel? = null,
    @SerializedName("end_date") val endDate: LocalDateTimeModel? = null
)
