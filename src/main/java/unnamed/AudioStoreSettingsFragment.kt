package unnamed

import android.os.Bundle
import android.view.View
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

    override fun onBindingCreated(binding: AudioStoreSettingsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            viewModel.handleAction(BackClickedAction)
        }
        binding.enableDownloadCheckbox.setOnClickListener {
            viewModel.handleAction(toUpdateDefaultDownloadOptionAction())
        }
        // Every keystroke sends the whole current text, not a delta, to the view model.
        binding.priceAmountEditText.onTextChanged { txt ->
            viewModel.handleAction(UpdatePriceTextAction(txt.toString()))
        }
        binding.updateAudioPriceButton.setOnClickListener {
            viewModel.handleAction(UpdateAudioPriceAction)
        }
        binding.enableDownloadMassActionButton.setOnClickListener {
            viewModel.handleAction(EnableDownloadMassActionClickedAction)
        }
        binding.disableDownloadMassActionButton.setOnClickListener {
            viewModel.handleAction(DisableDownloadMassActionClickedAction)
        }
    }

    /**
     * While initial loading runs, only the loading group is shown and no other view is bound.
     */
    override fun bindState(binding: AudioStoreSettingsBinding, state: AudioStoreSettingsViewState) {
        if (state.initialLoadingInProgress) {
            binding.containerView.visibility = View.GONE
            binding.initialLoadingScreenGroup.visibility = View.VISIBLE
            return
        }
        binding.containerView.visibility = View.VISIBLE
        binding.initialLoadingScreenGroup.visibility = View.GONE
        binding.enableDownloadCheckbox.isChecked = state.defaultDownloadOption
        binding.priceAmountEditText.hint = state.defaultPriceHintText
        // Each state carrying a default price rewrites the field and submits it at once; a price
        // of 5 is shown as "5.0".
        state.defaultAudioPrice?.let {
            binding.priceAmountEditText.setText(it.toDouble().toString())
            viewModel.handleAction(UpdateAudioPriceAction)
        }
        binding.priceInputErrorValidationMessageTextView.visibility(state.defaultPriceInputErrorMessage != null)
        state.defaultPriceInputErrorMessage?.let {
            binding.priceInputErrorValidationMessageTextView.text = it
        }
        (state.updatePriceButtonEnabled && !state.updatePriceInProgress && state.defaultAudioPrice == null).let {
            binding.updateAudioPriceButton.isEnabled = it
        }
        binding.updatePriceProgressBar.visibility(state.updatePriceInProgress)
        // Each mass-action button swaps places with its own progress bar while that action loads.
        binding.enableDownloadMassActionButton.visibility(!state.enableDownloadMassActionLoading)
        binding.enableDownloadMassActionProgressBar.visibility(state.enableDownloadMassActionLoading)
        binding.disableDownloadMassActionButton.visibility(!state.disableDownloadMassActionLoading)
        binding.disableDownloadMassActionProgressBar.visibility(state.disableDownloadMassActionLoading)
    }
}
