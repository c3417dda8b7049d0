package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel

/**
 * The messages settings screen (opened from the conversation list and from the settings menu's
 * Messages section): tips in conversations, the gross tip amount and the new-message pop-up, each
 * switch sent to the backend as the user taps it.
 */
class MessagesSettingsFragment :
    HiltBaseFragment7<MessagesSettingsBinding, MessagesSettingsState>(MessagesSettingsBinding::inflate) {

    override fun createViewModel(): BaseViewModel<MessagesSettingsState> =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(MessagesSettingsViewModel::class.java)

    override fun onBindingCreated(binding: MessagesSettingsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // A tap sends the switch's new position; the answer's settings are shown again.
        binding.tipCorrespondenceSwitch.setOnClickListener {
            update(binding, "messages_tips", binding.tipCorrespondenceSwitch.isChecked)
        }
        binding.grossTipAmountSwitch.setOnClickListener {
            update(binding, "messages_tips_show_gross", binding.grossTipAmountSwitch.isChecked)
        }
        binding.messagePopupSwitch.setOnClickListener {
            update(binding, "messages_popup_notification", binding.messagePopupSwitch.isChecked)
        }
    }

    private fun update(binding: MessagesSettingsBinding, target: String, value: Boolean) {
        when (target) {
            "messages_tips" -> binding.tipCorrespondenceLoading
            "messages_tips_show_gross" -> binding.grossTipAmountLoading
            else -> binding.messagePopupLoading
        }.setVisible(true)
        (viewModel as MessagesSettingsViewModel).updateSetting(target, value)
    }

    override fun bindState(binding: MessagesSettingsBinding, state: MessagesSettingsState) {
        val settings = state.settings ?: return
        binding.tipCorrespondenceSwitch.isChecked = settings.tips
        binding.grossTipAmountSwitch.isChecked = settings.showGross
        binding.messagePopupSwitch.isChecked = settings.popupNotification
        binding.tipCorrespondenceLoading.setVisible(false)
        binding.grossTipAmountLoading.setVisible(false)
        binding.messagePopupLoading.setVisible(false)
    }
}
