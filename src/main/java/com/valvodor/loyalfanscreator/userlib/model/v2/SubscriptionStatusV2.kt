/*
 * Carries one subscription's flags, price and timestamps, with each property bound to its
 * snake_case JSON key by @SerializedName.
 */
package com.valvodor.loyalfanscreator.userlib.model.v2

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Flags default to false and two timestamps to null; subscribedAt, rebillPrice and expiredAt have
 * no default, so Kotlin callers must pass them, even as null.
 */
data class SubscriptionStatusV2(

    @SerializedName("canceled")
    val canceled: Boolean = false,

    @SerializedName("is_subscribed_to")
    val isSubscribedTo: Boolean = false,

    @SerializedName("allow_subscribers")
    val allowSubscribers: Boolean = false,

    @SerializedName("can_see_posts")
    val canSeePosts: Boolean = false,

    @SerializedName("canceled_at")
    val canceledAt: LocalDateTime? = null,

    @SerializedName("subscribed_at")
    val subscribedAt: LocalDateTime?,

    @SerializedName("rebill_price")
    val rebillPrice: Double?,

    @SerializedName("expired_at")
    val expiredAt: LocalDateTime?,

    @SerializedName("subscription_availability")
    val subscriptionAvailability: LocalDateTime? = null

)
