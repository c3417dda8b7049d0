package unnamed

/**
 * What the e-mail notification settings screen tells its view model: back was pressed, or a
 * setting's switch was set to [enabled].
 */
sealed class EmailNotificationSettingsEvent {
    object OnBackPressed : EmailNotificationSettingsEvent()
    data class OnLoginNotificationsChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnNewMessageNotificationsChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnFriendRequestNotificationsChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnSalesSummaryChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnNewSalesNotificationChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnNewFollowersSummaryChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
    data class OnNewSignupReferralChanged(val enabled: Boolean) : EmailNotificationSettingsEvent()
}
