/*
 * Renders the stream price settings screen and routes user input to the view model as
 * SettingsEvent values. Back taps, each edit of the price field and update taps become events; the
 * view model's resulting StreamSettingsViewState comes back through bindState, which switches
 * between a loading spinner and the price form and sets the hint, error text, button state and
 * progress.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings.StreamSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment which displays the [StreamSettingsViewState].
 */
@AndroidEntryPoint
class StreamSettingsFragment :
    HiltBaseFragment7<StreamSettingsBinding, StreamSettingsViewState>(
        @Suppress("UNCHECKED_CAST")
        (StreamSettingsBindingFactory.INFLATOR as (LayoutInflater) -> StreamSettingsBinding)
    ) {

    /**
     * Built from this fragment's own viewModelStore, so the instance is scoped to this fragment
     * rather than shared with the activity.
     */
    override fun createViewModel(): StreamSettingsViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(StreamSettingsViewModel::class)
    }

    override fun onBindingCreated(binding: StreamSettingsBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            (viewModel as StreamSettingsViewModel).onEvent(SettingsEvent.CloseSlide)
        }

        // Sends the raw field text on every change, empty text included, as a string.
        EditTextUtils.addTextChangedCallback(binding.streamInputPrice) {
            (viewModel as StreamSettingsViewModel).onEvent(SettingsEvent.StreamPriceChanged(price = it.toString()))
        }

        binding.updatePriceButton.setOnClickListener {
            (viewModel as StreamSettingsViewModel).onEvent(SettingsEvent.UpdateStreamPrice)
        }
    }

    override fun bindState(binding: StreamSettingsBinding, viewState: StreamSettingsViewState) {
        binding.apply {
            if (viewState.initialLoadingInProgress) {
                privatePriceLayout.isGone = true
                initialLoadingProgress.isVisible = true

            } else {
                privatePriceLayout.isVisible = true
                initialLoadingProgress.isGone = true
                streamInputPrice.hint = viewState.priceHintText

                // The loaded price is put into the input once, then cleared from the state
                viewState.initialPriceValue?.let {
                    streamInputPrice.setText(it.toDouble().toString())
                    (viewModel as StreamSettingsViewModel).onEvent(SettingsEvent.ClearInitialLoadedPriceValue)
                }

                invalidPriceTextView.isVisible = viewState.priceInputErrorMessage != null

                // Text is only set when an error exists, so the hidden view keeps its last
                // message.
                viewState.priceInputErrorMessage?.let {
                    invalidPriceTextView.text = it
                }

                // All three must hold, so the button stays disabled while an update runs or before
                // the loaded price has been cleared from state.
                updatePriceButton.isEnabled =
                    viewState.updatePriceButtonEnabled
                        && viewState.updatePriceInProgress.not()
                        && viewState.initialPriceValue == null

                updatePriceProgress.isVisible = viewState.updatePriceInProgress
            }
        }
    }
}
