/*
 * Carries a user's Twitter name, profile image and screen name; each is nullable and defaults to
 * null.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserTwitterProfileSettings(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("profile_image")
    val profileImage: String? = null,

    @SerializedName("screen_name")
    val screenName: String? = null,
)
