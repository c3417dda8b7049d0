/*
 * Shows the video store settings screen and ties it to its view model. Clicks are sent to
 * handleAction as actions, while price edits write straight into the view state through
 * observeViewState. bindState redraws the views from each state it receives. While the initial
 * load runs, only the loading view is visible. The stored default price is copied into the input
 * once and then cleared from the state.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class VideoStoreSettingsFragment :
    HiltBaseFragment7<VideoStoreSettingsBinding, VideoStoreSettingsViewState>(VideoStoreSettingsBinding::inflate) {

    /**
     * ViewModelProvider is scoped to this fragment, so repeated calls return the same instance.
     */
    override fun createViewModel(): VideoStoreSettingsViewModel {
        return ViewModelProvider(this)[VideoStoreSettingsViewModel::class.java]
    }

    /**
     * Casts the base class's viewModel to the concrete type to reach handleAction and
     * observeViewState.
     */
    private val settingsViewModel: VideoStoreSettingsViewModel
        get() = viewModel as VideoStoreSettingsViewModel

    override fun onBindingCreated(
        binding: VideoStoreSettingsBinding,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            backButton.setOnClickListener {
                settingsViewModel.handleAction(VideoStoreClickAction.OnCloseClicked)
            }
            autoDownloadCheckBox.setOnClickListener {
                settingsViewModel.handleAction(VideoStoreClickAction.OnAutoDownloadClicked)
            }

            // This runs after every text change, including the setText in bindState. Unparsable
            // text such as "" or "abc" gives null and disables the update button, while "7.5"
            // gives 7.5 and enables it. Any error message and in-progress flag are cleared as
            // well.
            priceInput.doAfterTextChanged { value ->
                settingsViewModel.observeViewState {
                    defaultVideoPriceInput = value?.toString()?.toDoubleOrNull()
                    updatePriceButtonEnabled = defaultVideoPriceInput != null
                    defaultPriceInputErrorMessage = null
                    updatePriceInProgress = false
                }
            }
            updatePriceButton.setOnClickListener {
                settingsViewModel.handleAction(VideoStoreClickAction.OnUpdateDefaultPriceClicked)
            }

            enableDownloadMassActionButton.setOnClickListener {
                settingsViewModel.handleAction(VideoStoreClickAction.OnEnableDownloadForOldVideosClicked)
            }
            disableDownloadMassActionButton.setOnClickListener {
                settingsViewModel.handleAction(VideoStoreClickAction.OnDisableDownloadForOldVideosClicked)
            }
        }
    }

    override fun bindState(
        binding: VideoStoreSettingsBinding,
        state: VideoStoreSettingsViewState
    ) {
        with(binding) {
            // Returning early leaves the other views as they were last bound while loading is
            // shown.
            if (state.initialLoadingInProgress) {
                contentView.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
                return
            } else {
                contentView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
            autoDownloadCheckBox.isChecked = state.defaultDownloadOption
            priceInput.hint = state.defaultPriceHintText
            // The stored price is written into the field once, as its Double text (5 shows as "5.0").
            state.defaultVideoPrice?.let {
                priceInput.setText(it.toString())
                // Clearing the value stops later binds from overwriting what the user types.
                settingsViewModel.observeViewState { defaultVideoPrice = null }
            }
            // The error view is shown only when a message exists.
            priceInputError.isVisible = state.defaultPriceInputErrorMessage != null
            state.defaultPriceInputErrorMessage?.let {
                priceInputError.text = it
            }
            // The button is enabled only when the input parsed, no update is running and no stored
            // price is still waiting to be inserted in this state.
            updatePriceButton.isEnabled =
                state.updatePriceButtonEnabled && !state.updatePriceInProgress && state.defaultVideoPrice == null
            updatePriceProgress.isVisible = state.updatePriceInProgress

            // Each mass action swaps its button for a progress indicator while its request is
            // loading.
            enableDownloadMassActionButton.isVisible = !state.enableDownloadMassActionLoading
            enableDownloadMassActionProgress.isVisible = state.enableDownloadMassActionLoading

            disableDownloadMassActionButton.isVisible = !state.disableDownloadMassActionLoading
            disableDownloadMassActionProgress.isVisible = state.disableDownloadMassActionLoading
        }
    }


}
