/*
 * Renders the notification settings screen from a NotificationSettingsState and forwards row taps
 * and switch toggles to listeners. onBindingCreated attaches one click or checked-change listener
 * per control, each told apart by an index. bindState then rewrites visibility, enabled, checked
 * and label colours each time it runs. The private-message follower switch and the follower
 * chat-request switch depend on their parent options: each is checked and enabled only when its
 * parent option allows it.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.notificationsettings.ui.NotificationSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment :
    HiltBaseFragment7<NotificationSettingsBinding, NotificationSettingsState>(NotificationSettingsInflater) {
    override fun createViewModel(): NotificationSettingsViewModel {
        return ViewModelProvider(this)[NotificationSettingsViewModel::class.java]
    }

    override fun onBindingCreated(binding: NotificationSettingsBinding, savedInstanceState: Bundle?) {
        // The listener instances share one class and differ only by the index passed in.
        binding.privateNotificationsRow.setOnClickListener(NotificationSettingsClickListener(this, 0))
        binding.notificationSettingsPrivateMsgsOnSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))
        binding.notificationSettingsPrivateMessageFollowersSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 1))
        binding.chatRequestSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 2))
        binding.notificationSettingsChatRequestsSwitch.setOnCheckedChangeListener(NotificationSwitchListener(this, 3))
        binding.followLFRow.setOnClickListener(NotificationSettingsClickListener(this, 1))
    }

    override fun bindState(binding: NotificationSettingsBinding, state: NotificationSettingsState) {
        with(binding){
            // The loading view and the settings content are never shown together.
            ViewUtils2.setVisible(loadingView, state.isLoading)
            ViewUtils2.setVisible(settingsContent, !state.isLoading)

            ViewUtils2.setVisible(privateMessagesOffMessage, !state.privateMessagesAvailable)
            notificationSettingsPrivateMsgsOnSwitch.isEnabled = state.privateMessagesAvailable
            notificationSettingsPrivateMessageFollowersSwitch.isEnabled = state.privateMessagesAvailable

            // The leading true has no effect; the switch is on only when messages are both
            // available and enabled.
            notificationSettingsPrivateMsgsOnSwitch.isChecked = true && state.privateMessagesAvailable == true && state.privateMessagesEnabled
            // This needs availability, privateMessagesEnabled and nonFollowerMessagesEnabled all
            // true, so turning private messages off also shows this switch as off.
            notificationSettingsPrivateMessageFollowersSwitch.isChecked = true && state.privateMessagesEnabled == true && state.privateMessagesAvailable == true && state.nonFollowerMessagesEnabled
            // This assignment replaces the one above, so enabled here depends on both
            // privateMessagesAvailable and privateMessagesEnabled.
            notificationSettingsPrivateMessageFollowersSwitch.isEnabled = state.privateMessagesAvailable && state.privateMessagesEnabled


            // The label colour follows privateMessagesEnabled alone, not availability.
            notificationSettingsPrivateMsgsOnLabel.setTextColor(if (state.privateMessagesEnabled) ContextCompat.getColor(requireContext(), R.color.app_text_color) else ContextCompat.getColor(requireContext(),R.color.app_text_color_secondary))



            chatRequestSwitch.isChecked = true && state.chatRequestsEnabled == true
            // Checked only when chat requests and follower chat requests are both on; the switch
            // is also disabled while chat requests are off.
            notificationSettingsChatRequestsSwitch.isChecked = true && state.chatRequestsEnabled && state.followerChatRequestsEnabled
            notificationSettingsChatRequestsSwitch.isEnabled = state.chatRequestsEnabled

            notificationSettingsChatRequestsLabel.setTextColor(if (state.chatRequestsEnabled) ContextCompat.getColor(requireContext(),R.color.app_text_color) else ContextCompat.getColor(requireContext(),R.color.app_text_color_secondary))
        }
    }
}
