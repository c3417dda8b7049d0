package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings.UserGeneralSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserGeneralSettingsFragment :
    HiltBaseFragment7<FragmentUserGeneralSettingsBinding, UserGeneralSettingsState>(
        FragmentUserGeneralSettingsBinding::inflate
    ) {

    /**
     * Every pause refetches the current user and passes the result to the shared view model
     * through a UserGeneralSettingsResultHandler built with 12.
     */
    override fun onPause() {
        super.onPause()
        val viewModel = getViewModel() as UserGeneralSettingsViewModel
        viewModel.launchRequest(
            viewModel.settingsRepository.userStore.fetchCurrentUser(),
            UserGeneralSettingsResultHandler(viewModel, 12),
            null
        )
    }

    // The view model is shared with the hosting activity
    override fun createViewModel(): BaseViewModel<UserGeneralSettingsState> =
        ViewModelProvider(requireActivity())[UserGeneralSettingsViewModel::class.java]

    override fun onBindingCreated(
        binding: FragmentUserGeneralSettingsBinding,
        savedInstanceState: Bundle?
    ) {
        // All buttons share one listener class, told apart only by the integer passed in, so each
        // number must stay unique.
        binding.editProfileButton.setOnClickListener(UserGeneralSettingsClickListener(this, 0))
        binding.securityButton.setOnClickListener(UserGeneralSettingsClickListener(this, 5))
        binding.accountButton.setOnClickListener(UserGeneralSettingsClickListener(this, 6))
        binding.subscriptionsButton.setOnClickListener(UserGeneralSettingsClickListener(this, 7))
        binding.paymentsButton.setOnClickListener(UserGeneralSettingsClickListener(this, 8))
        binding.privacyButton.setOnClickListener(UserGeneralSettingsClickListener(this, 9))
        binding.notificationsButton.setOnClickListener(UserGeneralSettingsClickListener(this, 10))
        binding.languageButton.setOnClickListener(UserGeneralSettingsClickListener(this, 11))
        val videoStoreButton = binding.videoStoreButton
        // Shown or hidden by a boolean resource, so builds or configurations can differ; the click
        // listener is attached either way.
        videoStoreButton.setVisible(resources.getBoolean(R.bool.show_video_store))
        videoStoreButton.setOnClickListener(UserGeneralSettingsClickListener(this, 1))
        val audioStoreButton = binding.audioStoreButton
        audioStoreButton.setVisible(resources.getBoolean(R.bool.show_audio_store))
        audioStoreButton.setOnClickListener(UserGeneralSettingsClickListener(this, 2))
        binding.helpButton.setOnClickListener(UserGeneralSettingsClickListener(this, 3))
        binding.logoutButton.setOnClickListener(UserGeneralSettingsClickListener(this, 4))
    }

    /**
     * A null image URL or display name leaves the view showing its previous content rather than
     * clearing it.
     */
    override fun bindState(binding: FragmentUserGeneralSettingsBinding, state: UserGeneralSettingsState) {
        val profileImageUrl = state.profileImageUrl
        if (profileImageUrl != null) {
            binding.profilePictureView.setProfileImage(profileImageUrl, state.userName, false, false)
        }
        val displayName = state.displayName
        if (displayName != null) {
            binding.displayNameText.text = displayName
        }
        binding.verifiedBadge.setVisible(state.isVerified)
    }

}
