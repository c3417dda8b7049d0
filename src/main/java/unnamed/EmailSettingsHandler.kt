/*
 * Turns a loaded e-mail notification settings response into the view model's state. The handler is
 * called with the result and, inside one setState block, copies the seven settings from the
 * response and clears each one's loading flag.
 */
package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.EmailNotificationSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.EmailNotificationsResponse

/**
 * Handles the e-mail notification settings the view model loads; kind 0 (the only one) copies
 * each setting of the response into the state and ends its loading.
 */
class EmailSettingsHandler(
    private val viewModel: EmailNotificationSettingsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // The result must be an EmailNotificationsResponse; any other value, null included, makes
        // the cast throw before the state is touched.
        val settings = (result as EmailNotificationsResponse).response
        viewModel.setState {
            apply {
                // Each value is paired with its own loading flag here, so none stays marked
                // loading once its value is set.
                loginNotifications = settings.loginNotificationEmail
                loginNotificationsLoading = false
                newMessageNotifications = settings.messageNotifications
                newMessageNotificationsLoading = false
                friendRequestNotifications = settings.friendRequestNotification
                friendRequestNotificationsLoading = false
                salesSummary = settings.salesSummaryEmailNotification
                salesSummaryLoading = false
                salesNotification = settings.salesNotification
                salesNotificationLoading = false
                newFollowersSummary = settings.newFollowersNotification
                newFollowersSummaryLoading = false
                newSignupReferral = settings.newReferralEmailNotification
                newSignupReferralLoading = false
            }
        }
    }
}
