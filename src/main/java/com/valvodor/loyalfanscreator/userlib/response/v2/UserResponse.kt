/*
 * Holds one user record as deserialized by Gson, with each @SerializedName mapping a snake_case
 * JSON key onto a camelCase property. Nested models such as BlockStatus, ProfilePhoto and the
 * subscription types are parsed as their own objects. Properties typed nullable may be absent from
 * the payload.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.BlockStatus
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.userlib.model.UserCoverPhoto
import com.valvodor.loyalfanscreator.userlib.model.v2.SubscriptionDiscount
import com.valvodor.loyalfanscreator.userlib.model.v2.SubscriptionStatusV2
import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Gson sets fields reflectively, so the non-null properties hold only if the payload carries their
 * keys. lastSeenAt is read from "online_activity_at". joinedAt uses LocalDateTimeModel while the
 * other timestamps use java.time.LocalDateTime, so they need different deserialization.
 */
data class UserResponse(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("blocked")
    val blockStatus: BlockStatus?,
    @SerializedName("cover_photo")
    val coverPhoto: UserCoverPhoto?,
    @SerializedName("following_since")
    val followingSince: LocalDateTime,
    @SerializedName("friend_groups")
    val friendGroups: List<FriendGroup>?,
    @SerializedName("friend_type")
    val friendType: FriendType,
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("online_activity_at")
    val lastSeenAt: LocalDateTime,
    @SerializedName("profile_photo")
    val profilePhoto: ProfilePhoto,
    @SerializedName("received_from_user")
    val receivedFromUser: Double?,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("subscription_discount")
    val subscriptionDiscount: SubscriptionDiscount?,
    @SerializedName("subscription_status")
    val subscriptionStatus: SubscriptionStatusV2?,
    @SerializedName("user_lists")
    val userLists: List<UserLists>?,
    @SerializedName("joined_at")
    val joinedAt: LocalDateTimeModel?
)
