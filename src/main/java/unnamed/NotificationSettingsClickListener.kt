package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel

/**
 * The two rows of the message notification settings screen. Row 0 (private messages): while the
 * system has the app's notifications turned off, its switches can't help, so a tap shows the
 * dialog that leads to the system settings. Row 1 opens the system's notification settings of
 * the app (the dialog's own confirm action).
 */
class NotificationSettingsClickListener(
    val fragment: NotificationSettingsFragment,
    val rowId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val model = fragment.viewModel as NotificationSettingsViewModel
        when (rowId) {
            0 -> if (!model.notificationPreferences.notificationsEnabled()) {
                model.showSettingsRestrictedDialog()
            }
            else -> DispatchingLambda2(model, 4).invoke()
        }
    }
}
