/*
 * Holds a user profile as read from JSON by Gson, with each annotated property filled from the key
 * in its SerializedName. The keywords property has no annotation, so Gson matches it by its own
 * name. Gson does not enforce Kotlin non-null types, so a missing key can still leave a property
 * such as about null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.body.KeywordResponse
import com.google.gson.annotations.SerializedName

/**
 * Both movies and tvShows deserialize into lists of Movies. showDob and showAge are Int while
 * acceptSubscription is Boolean, so each JSON value must fit its declared type or Gson fails to
 * parse.
 */
data class UserProfileDetails(
        @SerializedName("country")
        val country: String?,
        @SerializedName("about")
        val about: String,
        @SerializedName("short_about")
        val shortAbout: String,
        @SerializedName("movies")
        val movies: List<Movies>,
        @SerializedName("tvshows")
        val tvShows: List<Movies>?,
        @SerializedName("followers")
        val followers: Int,
        @SerializedName("artist_type")
        val artistType: String?,
        @SerializedName("stage_dob")
        val stageDob: String?,
        @SerializedName("stage_location")
        val stageLocation: String?,
        @SerializedName("accept_subscriptions")
        val acceptSubscription: Boolean,
        @SerializedName("profile_share_url")
        val profileShareUrl: String,
        @SerializedName("shout_outs_share_url")
        val shoutsOutShareUrl: String,
        @SerializedName("dob")
        val dob: String,
        @SerializedName("age")
        val age: Int,
        @SerializedName("show_dob")
        val showDob: Int,
        @SerializedName("show_age")
        val showAge: Int,
        @SerializedName("facebook")
        val facebook: String?,
        @SerializedName("instagram")
        val instagram: String?,
        @SerializedName("twitter")
        val twitter: String?,
        @SerializedName("youtube")
        val youtube: String?,
        @SerializedName("tiktok")
        val tiktok: String?,
        val keywords: List<KeywordResponse>?
)
