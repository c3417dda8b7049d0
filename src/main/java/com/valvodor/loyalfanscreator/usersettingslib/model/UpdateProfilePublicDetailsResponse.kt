/*
 * Models the JSON reply after public profile details are saved. Gson matches each @SerializedName
 * key to a property and parses nested ProfilePhoto and UserProfileDetails objects. Several Kotlin
 * names differ from their keys: "name" fills displayName, "display_name" fills nickname, and "uid"
 * fills id. Code that reads the raw JSON must use the keys.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import androidx.annotation.Keep
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileDetails
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateProfilePublicDetailsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("name")
    val displayName: String,
    @SerializedName("display_name")
    val nickname: String,
    @SerializedName("uid")
    val id: String,
    @SerializedName("user_type")
    val userType: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("online_activity_at")
    val onlineActivityAt: String,
    @SerializedName("sensitive_content")
    val sensitiveContent: Boolean,
    @SerializedName("profile_photo")
    val profilePhoto: ProfilePhoto,
    @SerializedName("from_studio")
    val fromStudio: Boolean,
    @SerializedName("category")
    val category: String,
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("followers")
    val numberOfFollowers: Int,
    @SerializedName("total_friends")
    val totalFriends: Int,
    @SerializedName("total_sent_friend_request")
    val totalSentFriendRequest: Int,
    @SerializedName("total_received_friend_request")
    val totalReceivedFriendRequest: Int,
    @SerializedName("total_subscribers")
    val totalSubscribers: Int,
    @SerializedName("details")
    val details: UserProfileDetails,
)
