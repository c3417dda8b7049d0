/*
 * Gson request body holding a profile's public details: about text, artist type, stage location,
 * social links and the two profile names.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

/**
 * The names are crossed over: displayName is sent under the JSON key "nickname", and nickname is
 * sent as "slug". Only tiktok may be null.
 */
data class UpdateProfilePublicDetailsBody(
    @SerializedName("about")
    val about: String,

    @SerializedName("artist_type")
    val artistType: String,

    @SerializedName("stage_location")
    val stageLocation: String,

    @SerializedName("facebook")
    val facebook: String,

    @SerializedName("twitter")
    val twitter: String,

    @SerializedName("instagram")
    val instagram: String,

    @SerializedName("youtube")
    val youtube: String,

    @SerializedName("nickname")
    val displayName: String,

    @SerializedName("slug")
    val nickname: String,

    @SerializedName("tiktok")
    val tiktok:String?
)
