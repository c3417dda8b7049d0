/*
 * Gson model of six privacy switches, each a Boolean read from a snake_case JSON key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys, such as sensitive_content into
 * allowSensitiveContent, so match server fields by the SerializedName key.
 */
data class PrivacySettings(
    @SerializedName("sensitive_content")
    val allowSensitiveContent: Boolean,
    @SerializedName("user_mention")
    val userMention: Boolean,
    @SerializedName("hide_followers_total")
    val hideFollowersTotal: Boolean,
    @SerializedName("allow_friend_requests")
    val allowFriendRequests: Boolean,
    @SerializedName("allow_creators_social_interaction")
    val allowCreatorsInteraction: Boolean,
    @SerializedName("allow_social_comment_paying_only")
    val onlyPayingSubscribersComments: Boolean,
)
