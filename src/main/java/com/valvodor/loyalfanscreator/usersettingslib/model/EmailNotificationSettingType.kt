/*
 * Lists the email notification kinds. Each constant carries the snake_case key in its type
 * property, so callers can map between the enum and its text form.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

enum class EmailNotificationSettingType(val type: String) {
    FRIEND_REQUEST_NOTIFICATION("friend_request_notification"),
    LOGIN_NOTIFICATION_EMAIL("login_notification_email"),
    MESSAGE_NOTIFICATIONS("message_notifications"),
    NEW_FOLLOWERS_NOTIFICATION("new_followers_notification"),
    NEW_REFERRAL_EMAIL_NOTIFICATION("new_referral_email_notification"),
    SALES_NOTIFICATION("sales_notification"),
    SALES_SUMMARY_EMAIL_NOTIFICATION("sales_summary_email_notification"),
}
