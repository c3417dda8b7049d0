/*
 * Holds one subscriber entry as Gson reads it from JSON, binding each property to its wire key
 * with @SerializedName. Block flags, membership tier, friend groups, subscription status and
 * discount are nested as their own types. Optional fields are declared nullable.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.data.model.ProfilePhoto
import com.valvodor.loyalfanscreator.userlib.model.SubscriberSubscriptionStatus
import com.valvodor.loyalfanscreator.userlib.model.UserCoverPhoto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * followingSince and joinedAt are typed Any?, so they hold whatever Gson produces for an untyped
 * JSON value, such as a String, a Double or a map, and callers must check the runtime type.
 * blockStatus is the only var, so a subscriber's block flags can be replaced after parsing.
 */
data class Subscriber(
    @SerializedName("name")
    val name:String,
    @SerializedName("uid")
    val uid:String,
    @SerializedName("user_type")
    val userType:String,
    @SerializedName("slug")
    val slug:String,
    @SerializedName("online_activity_at")
    val lastSeenAt: LocalDateTime?=null,
    @SerializedName("sensitive_content")
    val sensitiveContent:Boolean,
    @SerializedName("profile_photo")
    val profilePhoto: ProfilePhoto?=null,
    @SerializedName("cover_photo")
    val coverPhoto: UserCoverPhoto?=null,
    @SerializedName("following_since")
    val followingSince:Any?=null,
    @SerializedName("joined_at")
    val joinedAt:Any?=null,
    @SerializedName("blocked")
    var blockStatus: SubscriberBlock?=null,
    @SerializedName("_membership")
    val membership: SubscriberMembership?=null,
    @SerializedName("friend_groups")
    val friendGroups: List<FriendGroup>?,
    @SerializedName("subscription_status")
    val subscriptionStatus: SubscriberSubscriptionStatus?,
    @SerializedName("subscription_discount")
    val subscriptionDiscount: SubscriberSubscriptionDiscount?,
    @SerializedName("friend_type")
    val friendType:String
)
