/*
 * Shows and edits the audio store settings. Each listener set up in onBindingCreated turns one
 * user input into an action for the view model. bindState then redraws every view from the state
 * it is handed. While initial loading runs, only the loading group is visible. Otherwise the
 * stored default price is copied into the price field once and cleared from state through
 * updateState, so later bindings leave the user's typing alone.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings.AudioStoreSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AudioStoreSettingsFragment :
    HiltBaseFragment7<AudioStoreSettingsBinding, AudioStoreSettingsViewState>(
        AudioStoreSettingsBinding::inflate
    ) {

    override fun createViewModel(): AudioStoreSettingsViewModel =
        viewModels<AudioStoreSettingsViewModel>().value

    /**
     * A viewModel of any other type throws ClassCastException on first use.
     */
    private val settingsViewModel: AudioStoreSettingsViewModel
        get() = viewModel as AudioStoreSettingsViewModel

    override fun onBindingCreated(binding: AudioStoreSettingsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            settingsViewModel.handleAction(BackClickedAction)
        }
        binding.enableDownloadCheckbox.setOnClickListener {
            // isChecked is read inside the click listener, after the checkbox has toggled, so the
            // action carries the new value.
            settingsViewModel.handleAction(UpdateDefaultDownloadOptionAction(binding.enableDownloadCheckbox.isChecked))
        }
        // This fires for every edit, including the setText in bindState, so loading a stored price
        // also sends its text as an action.
        binding.priceAmountEditText.doAfterTextChanged { txt ->
            settingsViewModel.handleAction(UpdatePriceTextAction(txt.toString()))
        }
        binding.updateAudioPriceButton.setOnClickListener {
            settingsViewModel.handleAction(UpdateAudioPriceAction)
        }
        binding.enableDownloadMassActionButton.setOnClickListener {
            settingsViewModel.handleAction(EnableDownloadMassActionClickedAction)
        }
        binding.disableDownloadMassActionButton.setOnClickListener {
            settingsViewModel.handleAction(DisableDownloadMassActionClickedAction)
        }
    }

    override fun bindState(binding: AudioStoreSettingsBinding, state: AudioStoreSettingsViewState) {
        // The early return leaves every other view as it was last bound.
        if (state.initialLoadingInProgress) {
            binding.containerView.visibility = View.GONE
            binding.initialLoadingScreenGroup.visibility = View.VISIBLE
            return
        }
        binding.containerView.visibility = View.VISIBLE
        binding.initialLoadingScreenGroup.visibility = View.GONE
        binding.enableDownloadCheckbox.isChecked = state.defaultDownloadOption
        binding.priceAmountEditText.hint = state.defaultPriceHintText
        // The stored price is written into the field once, as its Double text (5 shows as "5.0").
        state.defaultAudioPrice?.let {
            binding.priceAmountEditText.setText(it.toDouble().toString())
            // The button check below reads the state passed in, which still holds the price. So
            // when a price of 5 is loaded, the field shows "5.0" and the button stays disabled
            // until a state with no pending price is bound.
            settingsViewModel.updateState { current -> current.defaultAudioPrice = null }
        }
        binding.priceInputErrorValidationMessageTextView.isVisible = state.defaultPriceInputErrorMessage != null
        // When the message is null, the old text stays but its view is hidden.
        state.defaultPriceInputErrorMessage?.let {
            binding.priceInputErrorValidationMessageTextView.text = it
        }
        (state.updatePriceButtonEnabled && !state.updatePriceInProgress && state.defaultAudioPrice == null).let {
            binding.updateAudioPriceButton.isEnabled = it
        }
        binding.updatePriceProgressBar.isVisible = state.updatePriceInProgress
        // Each mass action shows either its button or its progress bar, never both.
        binding.enableDownloadMassActionButton.isVisible = !state.enableDownloadMassActionLoading
        binding.enableDownloadMassActionProgressBar.isVisible = state.enableDownloadMassActionLoading
        binding.disableDownloadMassActionButton.isVisible = !state.disableDownloadMassActionLoading
        binding.disableDownloadMassActionProgressBar.isVisible = state.disableDownloadMassActionLoading
    }
}
