/*
 * Gson request body for a partial update of privacy settings, where every flag is nullable and
 * defaults to null.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

/**
 * Callers set only the flags they change, for example UpdateUserPrivacySettingsBody(userMention =
 * false). Whether the null fields are left out or written as null depends on the Gson instance's
 * serializeNulls setting.
 */
data class UpdateUserPrivacySettingsBody(
    @SerializedName("sensitive_content")
    val allowSensitiveContent: Boolean? = null,

    @SerializedName("user_mention")
    val userMention: Boolean? = null,

    @SerializedName("hide_followers_total")
    val hideFollowersTotal: Boolean? = null,

    @SerializedName("allow_friend_requests")
    val allowFriendRequests: Boolean? = null,

    @SerializedName("allow_creators_social_interaction")
    val allowCreatorsInteraction: Boolean? = null,

    @SerializedName("allow_social_comment_paying_only")
    val onlyPayingSubscribersComments: Boolean? = null,
)
