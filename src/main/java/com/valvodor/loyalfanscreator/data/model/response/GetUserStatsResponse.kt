/*
 * Holds one user's stats as decoded by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.userlib.model.SubscriberSubscriptionStatus
import com.google.gson.annotations.SerializedName

/**
 * The key for usuallyOnline is spelled usualy_online and must stay that way to match the JSON.
 * joinedSince and followingSince are typed Any?, so Gson picks their runtime type from whatever
 * JSON value arrives.
 */
data class GetUserStatsResponse(
    @SerializedName("total_spent")
    val totalSpent: Double,

    @SerializedName("usualy_online")
    val usuallyOnline: List<UsuallyOnlineStats>,

    @SerializedName("joined_since")
    val joinedSince: Any? = null,

    @SerializedName("following_since")
    val followingSince: Any? = null,

    @SerializedName("subscription_status")
    val subscriptionStatus: SubscriberSubscriptionStatus? = null,

    @SerializedName("groups")
    val groups: List<FriendGroup>? = null,

    @SerializedName("friend_type")
    val friendType: String? = null
)
