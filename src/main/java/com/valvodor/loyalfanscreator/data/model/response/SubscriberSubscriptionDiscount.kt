/*
 * Holds a subscriber's subscription discount parsed from JSON by Gson, using the SerializedName
 * keys, and made Parcelable so it can travel in an Intent or Bundle.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcelable
import com.valvodor.loyalfanscreator.data.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so JSON keys that are missing stay null, except used, which falls
 * back to false.
 */
@Parcelize
data class SubscriberSubscriptionDiscount(
    @SerializedName("discount_percent") val discountPercent: Int? = null,
    @SerializedName("expiry_at") val expireAt: LocalDateTimeModel? = null,
    @SerializedName("is_expired") val isExpired: Boolean? = null,
    @SerializedName("recurrent") val recurrent: Boolean? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("discounted_price") val discountedPrice: Double? = null,
    @SerializedName("used") val used: Boolean = false
) : Parcelable
