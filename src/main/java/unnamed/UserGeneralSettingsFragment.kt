/*
 * General settings menu screen: each row is bound to GeneralSettingsClickListener with its own
 * number, and the header shows the user's picture, name and subtitle from GeneralSettingsState.
 * The view model is obtained from the activity, so the activity and any fragment that asks for it
 * the same way share one instance and its state. Each pause requests the current user again and
 * hands the result to showProfile.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserGeneralSettingsFragment :
    HiltBaseFragment7<FragmentUserGeneralSettingsBinding, GeneralSettingsState>(
        FragmentUserGeneralSettingsBinding::inflate
    ) {

    /**
     * Every pause refetches the current user and passes the result to the shared view model, which
     * puts it into the menu's header.
     */
    override fun onPause() {
        super.onPause()
        // createViewModel returns a UserGeneralSettingsViewModel, which this cast expects.
        val viewModel = getViewModel() as UserGeneralSettingsViewModel
        viewModel.launchRequest(
            viewModel.fetchCurrentUser(),
            viewModel::showProfile,
            null
        )
    }

    // The view model is shared with the hosting activity
    override fun createViewModel(): BaseViewModel<GeneralSettingsState> =
        ViewModelProvider(requireActivity())[UserGeneralSettingsViewModel::class.java]

    override fun onBindingCreated(
        binding: FragmentUserGeneralSettingsBinding,
        savedInstanceState: Bundle?
    ) {
        // All rows share one listener class, told apart only by the integer passed in, so each
        // number must stay unique.
        binding.backButton.setOnClickListener(GeneralSettingsClickListener(this, 0))
        binding.promoToolsMenu.setOnClickListener(GeneralSettingsClickListener(this, 3))
        binding.displayMenu.setOnClickListener(GeneralSettingsClickListener(this, 4))
        binding.profileMenu.setOnClickListener(GeneralSettingsClickListener(this, 5))
        binding.accountMenu.setOnClickListener(GeneralSettingsClickListener(this, 6))
        binding.privacyMenu.setOnClickListener(GeneralSettingsClickListener(this, 7))
        binding.notificationsMenu.setOnClickListener(GeneralSettingsClickListener(this, 8))
        binding.messagesMenu.setOnClickListener(GeneralSettingsClickListener(this, 9))
        binding.earningsMenu.setOnClickListener(GeneralSettingsClickListener(this, 10))
        binding.streamMenu.setOnClickListener(GeneralSettingsClickListener(this, 11))
        val videoStoreButton = binding.videoStoreMenu
        // Store rows are shown only when their boolean resource is true; the listener is set
        // either way.
        videoStoreButton.setVisible(resources.getBoolean(R.bool.show_video_store))
        // The numbers 0 to 11 are each used once across the twelve rows.
        videoStoreButton.setOnClickListener(GeneralSettingsClickListener(this, 1))
        val audioStoreButton = binding.audioStoreMenu
        audioStoreButton.setVisible(resources.getBoolean(R.bool.show_audio_store))
        audioStoreButton.setOnClickListener(GeneralSettingsClickListener(this, 2))
    }

    override fun bindState(binding: FragmentUserGeneralSettingsBinding, state: GeneralSettingsState) {
        val profileImageUrl = state.profileImageUrl
        // The picture is updated only when a URL is present; a missing user name is then drawn as
        // an empty string.
        if (profileImageUrl != null) {
            binding.userImageView.updateProfile(profileImageUrl, state.userName ?: "", false, false)
        }
        val displayName = state.displayName
        // A null display name leaves the previous text in place.
        if (displayName != null) {
            binding.userName.text = displayName
        }
        // The subtitle is set every time, so a null value clears the text.
        binding.userType.text = state.subtitle
    }

}
