package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.valvodor.loyalfanscreator.userlib.model.UserCoverPhoto
import com.google.gson.annotations.SerializedName

/**
 * @property uid the fan user ID
 * @property slug the fan username
 * @property friendType the relationship between this fan with the currently logged in user
 */
data class Fan(
    @SerializedName("name") val name: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("profile_photo") val profilePhoto: ProfilePhoto? = null,
    @SerializedName("cover_photo") val coverPhoto: UserCoverPhoto? = null,
    @SerializedName("friend_type") val friendType: String
)
