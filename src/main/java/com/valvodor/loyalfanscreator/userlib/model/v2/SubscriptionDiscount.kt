/*
 * Gson model of a subscription discount with its percentage, discounted and full price, and
 * optional expiry.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName

/**
 * isAccepted is read from the "used" key and isRecurrent from "recurrent"; expiryAt and duration
 * may be null.
 */
data class SubscriptionDiscount(
    @SerializedName("discount_percent") val discountPercent: Int,
    @SerializedName("discounted_price") val discountedPrice: Double,
    @SerializedName("expiry_at") val expiryAt: LocalDateTimeModel?,
    @SerializedName("is_expired") val isExpired: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("recurrent") val isRecurrent: Boolean,
    @SerializedName("used") val isAccepted: Boolean,
    @SerializedName("duration") val duration: Int? = null
)
