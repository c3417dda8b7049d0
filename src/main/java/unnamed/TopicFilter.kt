/*
 * A state step for the notification settings screens: the kind chosen at construction picks one
 * branch, which casts the state to that screen's type and edits it in place. Kind 25, and any kind
 * outside 1-6 and 22-28, falls to the IllegalArgumentException.
 */
package unnamed

/**
 * Changes one notification setting in a settings screen's state; kind picks the setting.
 * E-mail settings (1-6): the switch flips and its loading ends, once the update was accepted.
 * In-app settings (22-28): the setting starts saving, until NotificationSettingUpdateHandler
 * takes the answer.
 */
class TopicFilter(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            // The switch is flipped, not set to a value, so running the step twice restores the
            // old value. For example, salesSummary true with loading true ends as false and false.
            1 -> (state as EmailNotificationSettingsState).apply {
                salesSummary = !salesSummary
                salesSummaryLoading = false
            }
            2 -> (state as EmailNotificationSettingsState).apply {
                newMessageNotifications = !newMessageNotifications
                newMessageNotificationsLoading = false
            }
            3 -> (state as EmailNotificationSettingsState).apply {
                newSignupReferral = !newSignupReferral
                newSignupReferralLoading = false
            }
            4 -> (state as EmailNotificationSettingsState).apply {
                salesNotification = !salesNotification
                salesNotificationLoading = false
            }
            5 -> (state as EmailNotificationSettingsState).apply {
                friendRequestNotifications = !friendRequestNotifications
                friendRequestNotificationsLoading = false
            }
            6 -> (state as EmailNotificationSettingsState).apply {
                loginNotifications = !loginNotifications
                loginNotificationsLoading = false
            }
            // Only the loading flag is set here; the setting's value and the clearing of the flag
            // are left to the step that handles the answer.
            22 -> (state as NotificationSettingsEvent).salesLoading = true
            23 -> (state as NotificationSettingsEvent).reactionsLoading = true
            24 -> (state as NotificationSettingsEvent).repliesLoading = true
            26 -> (state as NotificationSettingsEvent).tipsLoading = true
            27 -> (state as NotificationSettingsEvent).subscribersLoading = true
            28 -> (state as NotificationSettingsEvent).commentsLoading = true
            else -> throw IllegalArgumentException("TopicFilter kind $kind")
        }
    }
}
