/*
 * Describes a subscription in full, covering cancellation, subscription and post-visibility flags,
 * dates, price and availability. Every field is nullable and defaults to null, so absent JSON keys
 * stay null. It is Serializable rather than Parcelable.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * expiredAt is typed Any, so Gson fills it with whatever shape the JSON holds, such as a String or
 * Double.
 */
data class SubscriberSubscriptionStatus(
    @SerializedName("canceled")
    val canceled: Boolean? = null,
    @SerializedName("canceled_at")
    val canceledAt: LocalDate? = null,
    @SerializedName("is_subscribed_to")
    val isSubscribedTo: Boolean? = null,
    @SerializedName("allow_subscribers")
    val allowSubscribers: Boolean? = null,
    @SerializedName("can_see_posts")
    val canSeePosts: Boolean? = null,
    @SerializedName("subscribed_at")
    val subscribedAt: LocalDateTime? = null,
    @SerializedName("expired_at")
    val expiredAt: Any? = null,
    @SerializedName("current_price")
    val currentPrice: Double? = null,
    @SerializedName("subscription_availability")
    val subscriptionAvailability: String? = null
) : Serializable
