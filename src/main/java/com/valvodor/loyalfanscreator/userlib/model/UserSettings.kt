/*
 * Describes one user's settings payload as Gson reads it. Each property's @SerializedName gives
 * the snake_case JSON key it is filled from, so renaming a Kotlin property leaves the JSON mapping
 * unchanged, while editing an annotation changes which key is read. Nested objects are parsed into
 * their own model types, such as balance, counters, capabilities and liveInteraction, plus
 * UserAdtSettings from the awswrapper package.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.valvodor.loyalfanscreator.awswrapper.model.UserAdtSettings
import com.google.gson.annotations.SerializedName

/**
 * Callers must treat the nullable properties as possibly missing, including displayInfoTips and
 * profileKeywords, which have no defaults. The = null defaults take effect only when Kotlin code
 * builds this class and omits those arguments.
 */
data class UserSettings(
    @SerializedName("user")
    val user: User,
    @SerializedName("privacy_rules")
    val privacyRules: List<PrivacyRule>,
    @SerializedName("balance")
    val balance: UserBalance,
    @SerializedName("accept_subscriptions")
    val acceptSubscriptions: Boolean,
    @SerializedName("studio_whitelabel")
    val isStudioWhitelabel: Boolean,
    @SerializedName("accept_video_call")
    val acceptVideoCall: Boolean,
    @SerializedName("cover_photo")
    val coverPhoto: UserCoverPhoto? = null,
    @SerializedName("videos_store")
    val videoStore: UserVideoStoreSettings,
    @SerializedName("twitter_authorized")
    val twitterAuthorized: Boolean,
    @SerializedName("twitter_profile")
    val twitterProfile: UserTwitterProfileSettings? = null,
    @SerializedName("adt")
    val adtSettings: UserAdtSettings,
    @SerializedName("audios_store")
    val audioStore: UserAudioStoreSettings,
    @SerializedName("counters")
    val counters: UserCounters,
    @SerializedName("capabilities")
    val capabilities: UserCapability,
    @SerializedName("live_interaction")
    val liveInteraction: UserLiveInteraction,
    @SerializedName("support_pin")
    val supportPin: Long? = null,
    @SerializedName("features_tips")
    val displayInfoTips: List<DisplayInfoTips>?,
    @SerializedName("profile_keywords")
    val profileKeywords: List<String>?,
    @SerializedName("show_top_percent")
    val showTopPercent: Boolean,
    @SerializedName("top_percent")
    val topPercent: Double? = null,
)
