/*
 * Applies a user's toggle of one notification switch to the fragment's view model. switchId picks
 * the branch. Each branch acts only while the button is pressed. It records the new value in the
 * view state, then pairs it with the sibling switch's value from that state and passes the
 * scheduled save to subscribeWithDefaults. Switches 0 and 1 share one pair, saved through
 * schedule. Switch 2 and any other id share another, saved through scheduleChatRequests.
 */
package unnamed

import android.widget.CompoundButton
import com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel

class NotificationSwitchListener(
    val owner: NotificationSettingsFragment,
    val switchId: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val fragment = owner
        when (switchId) {
            0 -> {
                // Changes that arrive while the button is not pressed, such as those set from
                // code, are ignored.
                if (button.isPressed) {
                    val model = fragment.viewModel as NotificationSettingsViewModel
                    // Turning push on is refused while the system has the app's notifications off,
                    // and the restricted dialog is shown instead. Turning it off is always saved.
                    if (isChecked && !model.notificationPreferences.notificationsEnabled()) {
                        model.updateState(StateResetFunction(11))
                        model.showSettingsRestrictedDialog()
                    } else {
                        model.observeViewState(VideoCallResultHandler(isChecked, 7))
                        // This is read after the update call above, so the saved pair holds the
                        // other switch's value as the state has it. The first slot is isChecked
                        // itself.
                        val state = model.viewState as NotificationSettingsState
                        model.subscribeWithDefaults(
                            model.scheduler.schedule(NotificationChannelSettings(isChecked, state.nonFollowerMessagesEnabled))
                        )
                    }
                }
            }
            1 -> {
                if (button.isPressed) {
                    val model = fragment.viewModel as NotificationSettingsViewModel
                    model.observeViewState(VideoCallResultHandler(isChecked, 5))
                    val state = model.viewState as NotificationSettingsState
                    model.subscribeWithDefaults(
                        model.scheduler.schedule(NotificationChannelSettings(state.privateMessagesEnabled, isChecked))
                    )
                }
            }
            // Switches 2 and 3 save the chat-request group rather than the private-message one.
            // The value for switch 2 comes first.
            2 -> {
                if (button.isPressed) {
                    val model = fragment.viewModel as NotificationSettingsViewModel
                    model.observeViewState(VideoCallResultHandler(isChecked, 6))
                    val state = model.viewState as NotificationSettingsState
                    model.subscribeWithDefaults(
                        model.scheduler.scheduleChatRequests(NotificationChannelSettings(isChecked, state.followerChatRequestsEnabled))
                    )
                }
            }
            else -> {
                // The else branch takes every switchId other than 0, 1 and 2, and fills the second
                // slot of the chat-request pair.
                if (button.isPressed) {
                    val model = fragment.viewModel as NotificationSettingsViewModel
                    model.observeViewState(VideoCallResultHandler(isChecked, 8))
                    val state = model.viewState as NotificationSettingsState
                    model.subscribeWithDefaults(
                        model.scheduler.scheduleChatRequests(NotificationChannelSettings(state.chatRequestsEnabled, isChecked))
                    )
                }
            }
        }
    }
}
