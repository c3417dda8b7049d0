/*
 * Describes one blocked member as Gson reads it from one entry of a JSON list.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "uid" is exposed as memberId; the other properties take their JSON key names in
 * camel case.
 */
internal data class BlockedMemberResponse(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("uid") val memberId: String,
    @SerializedName("profile_photo") val profilePhoto: ProfilePhoto,
)
