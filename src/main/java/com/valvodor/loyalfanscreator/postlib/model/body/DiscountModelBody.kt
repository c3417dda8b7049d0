/*
 * Holds discount data for Gson, which maps each property to its snake_case JSON key, such as
 * discountPercent to discount_percent.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * The user, group, start date and end date are optional and default to null when not given.
 */
data class DiscountModelBody(
    @SerializedName("uid")
    val id: String,
    @SerializedName("user_uid")
    val userId:String? = null,
    @SerializedName("group_uid")
    val groupId:String? = null,
    @SerializedName("type")
    val type:String,
    @SerializedName("discount_percent")
    val discountPercent: Int,
    @SerializedName("start_date")
    val startDate: LocalDateTime?=null,
    @SerializedName("end_date")
    val endDate:LocalDateTime?=null
)
