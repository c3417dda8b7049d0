package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.InternalNotificationsResponse

/**
 * Takes the answer to an in-app notification setting's update: the settings it returns become
 * the state, and every setting's saving ends. [kind] names the setting that was sent
 * (0 sales, 1 reactions, 2 replies, 3 tips, 4 subscribers, 5 comments); [sent] is the state it
 * was sent from.
 */
class NotificationSettingUpdateHandler(
    private val viewModel: InternalNotificationSettingsViewModel,
    private val sent: NotificationSettingsEvent,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val settings = (result as InternalNotificationsResponse).settings
        viewModel.setState {
            copy(
                salesEnabled = settings.sales, salesLoading = false,
                reactionsEnabled = settings.reactions, reactionsLoading = false,
                repliesEnabled = settings.replies, repliesLoading = false,
                tipsEnabled = settings.tips, tipsLoading = false,
                subscribersEnabled = settings.subscribers, subscribersLoading = false,
                commentsEnabled = settings.comments, commentsLoading = false,
            )
        }
    }
}
