/*
 * Collects the flags, ids, slug and user lists and win streak that a response message may carry,
 * with Gson matching each property to its SerializedName key.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor and any absent key
 * stays null; uid maps to secondModelId.
 */
data class CamJamResponseReceiveEvent(
    @SerializedName("abandon")
    val abandon: Boolean? = null,
    @SerializedName("accepted")
    val accepted: Boolean? = null,
    @SerializedName("kicked")
    val kicked: Boolean? = null,
    @SerializedName("game_uid")
    val gameId: String? = null,
    @SerializedName("model_uid")
    val modelId: String? = null,
    @SerializedName("uid")
    val secondModelId: String? = null,
    @SerializedName("status")
    val modelStatus: String? = null,
    @SerializedName("slugs")
    val usersSlugs: List<String>? = null,
    @SerializedName("topic")
    val camJamTopic: String? = null,
    @SerializedName("uids")
    val usersIds: List<String>? = null,
    @SerializedName("user")
    val user: CamJamUserResponse? = null,
    @SerializedName("users")
    val users: List<CamJamUserResponse>? = null,
    @SerializedName("win_streak")
    val sinStreak: Int? = null,
)
