/*
 * Carries a discount as JSON through Gson, mapping snake_case keys such as discount_percent to
 * Kotlin properties; the user, group and date fields default to null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class DiscountModelBody(
    @SerializedName("uid")  val id: String,
    @SerializedName("user_uid")  val userId: String? = null,
    @SerializedName("group_uid")  val groupId: String? = null,
    @SerializedName("type")  val type: String,
    @SerializedName("discount_percent")  val discountPercent: Int,
    @SerializedName("start_date")  val startDate: LocalDateTime? = null,
    @SerializedName("end_date")  val endDate: LocalDateTime? = null
)
