package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.notificationsettings.InternalNotificationSettingsViewModel

/**
 * The clicks of the in-app notification settings screen; index 0 is the back button, 1 to 6 the
 * switches in their order on screen (replies, tips, subscribers, reactions, sales, comments), each
 * sending its setting switched through NotificationToggleAction.
 */
class NotificationClickListener(
    private val fragment: NotificationSettingsFragment2,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (index == 0) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }
        val viewModel = fragment.getViewModel() as InternalNotificationSettingsViewModel
        NotificationToggleAction(viewModel, index).invoke(viewModel.viewState)
    }
}
