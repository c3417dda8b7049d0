/*
 * Gson maps a blocked member's JSON onto these fields: the "uid" key fills memberId and
 * "profile_photo" becomes a nested ProfilePhoto.
 */
package com.valvodor.loyalfanscreator.model.body

import com.valvodor.loyalfanscreator.data.model.ProfilePhoto
import com.google.gson.annotations.SerializedName

data class BlockedMember(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("uid") val memberId: String,
    @SerializedName("profile_photo") val profilePhoto: ProfilePhoto,
)
