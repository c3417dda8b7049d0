/*
 * Maps each email-notification switch from its snake_case JSON key to a Boolean property, and
 * EmailNotificationsResponse nests it under "response".
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties without calling the constructor, so a key missing from the JSON
 * leaves its flag false.
 */
data class EmailNotificationsSettings (

    @SerializedName("login_notification_email")
    val loginNotificationEmail: Boolean,
    @SerializedName("message_notifications")
    val messageNotifications: Boolean,
    @SerializedName("friend_request_notification")
    val friendRequestNotification: Boolean,
    @SerializedName("sales_summary_email_notification")
    val salesSummaryEmailNotification: Boolean,
    @SerializedName("sales_notification")
    val salesNotification: Boolean,
    @SerializedName("new_followers_notification")
    val newFollowersNotification: Boolean,
    @SerializedName("new_referral_email_notification")
    val newReferralEmailNotification: Boolean
)
