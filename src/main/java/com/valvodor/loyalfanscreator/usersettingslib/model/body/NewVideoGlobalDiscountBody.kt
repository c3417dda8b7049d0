/*
 * Carries one global discount request for Gson, where each SerializedName key fixes the JSON name
 * regardless of the Kotlin property name.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Only type and discountPercentage must be given; the other five fields default to null.
 */
data class NewVideoGlobalDiscountBody(
    @SerializedName("uid") val editableDiscountId: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("user_uid") val individualUserId: String? = null,
    @SerializedName("discount_percent") val discountPercentage: Int,
    @SerializedName("group_uid") val groupId: String? = null,
    @SerializedName("start_date") val startDate: LocalDateTime? = null,
    @SerializedName("end_date") val endDate: LocalDateTime? = null
)
