/*
 * Gson maps a profile reply onto this object by the key in each SerializedName, not by the Kotlin
 * name, so properties can be renamed freely but a changed key string stops that value parsing.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson does not honour Kotlin nullability, so a missing key leaves even non-null properties null
 * or zero; only the last two declare that.
 */
data class UserProfileResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("details") val details: UserProfileDetails,
    @SerializedName("followers") val numberOfFollowers: Int,
    @SerializedName("total_friends") val totalFriends: Int,
    @SerializedName("total_sent_friend_request") val totalSentFriendRequest:Int,
    @SerializedName("total_received_friend_request") val totalReceivedFriendRequest:Int,
    @SerializedName("total_subscribers") val totalSubscribers: Int,
    @SerializedName("bundles") val bundles: Bundles,
    @SerializedName("counters") val counters: Counters,
    @SerializedName("pending_shoutouts_count") val pendingShoutOutsCount: Int,
    @SerializedName("subscription_campaign") val subscriptionCampaign: SubscriptionCampaign?,
    @SerializedName("profile_keywords") val profileKeywords: List<KeywordResponse>?
)
