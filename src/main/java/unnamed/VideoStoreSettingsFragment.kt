package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general.VideoStoreSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a loading view until the first load ends, then the settings. Clicks are passed to the view
 * model as actions.
 */
@AndroidEntryPoint
internal class VideoStoreSettingsFragment :
    BindingFragment<VideoStoreSettingsBinding, VideoStoreSettingsViewState>(inflater = VideoStoreSettingsBinding::inflate) {

    override fun createViewModel(): VideoStoreSettingsViewModel {
        return ViewModelProvider(this)[VideoStoreSettingsViewModel::class.java]
    }

    override fun onBindingCreated(
        binding: VideoStoreSettingsBinding,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            backButton.setOnClickListener {
                viewModel.handleAction(VideoStoreClickAction.OnCloseClicked)
            }
            autoDownloadCheckBox.setOnClickListener {
                viewModel.handleAction(VideoStoreClickAction.OnAutoDownloadClicked)
            }

            // Each edit re-parses the price. For example, "12.5" sets 12.5 and enables the button,
            // while "abc" or empty sets null and disables it. Any shown error and progress are
            // also cleared.
            priceInput.addTextChangedCallback { value ->
                viewModel.observeViewState { oldState ->
                    oldState.copy(
                        defaultVideoPrice = value?.toDoubleOrNull(),
                        updatePriceButtonEnabled = value?.toDoubleOrNull() != null,
                        defaultPriceInputErrorMessage = null,
                        updatePriceInProgress = false
                    )
                }
            }
            updatePriceButton.setOnClickListener {
                viewModel.handleAction(VideoStoreClickAction.OnUpdateDefaultPriceClicked)
            }

            enableDownloadMassActionButton.setOnClickListener {
                viewModel.handleAction(VideoStoreClickAction.OnEnableDownloadForOldVideosClicked)
            }
            disableDownloadMassActionButton.setOnClickListener {
                viewModel.handleAction(VideoStoreClickAction.OnDisableDownloadForOldVideosClicked)
            }
        }
    }

    override fun bindState(
        binding: VideoStoreSettingsBinding,
        state: VideoStoreSettingsViewState
    ) {
        with(binding) {
            // Returning early leaves the content fields unbound while the initial load is running.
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
            // A stored price is written back as its Double text, so 5 shows as "5.0".
            state.defaultVideoPrice?.let {
                priceInput.text = it.toString()
                viewModel.observeViewState {
                    it.copy(defaultVideoPrice = it.defaultVideoPrice)
                }
            }
            // The label is hidden when there is no message, and its old text is left as it was.
            priceInputError.setVisible(state.defaultPriceInputErrorMessage != null)
            state.defaultPriceInputErrorMessage?.let {
                priceInputError.text = it
            }
            updatePriceButton.isEnabled =
                state.updatePriceButtonEnabled && !state.updatePriceInProgress && state.defaultVideoPrice == null
            updatePriceProgress.setVisible(state.updatePriceInProgress)

            // Each mass action shows either its button or its progress, never both, so it can't be
            // clicked while it runs.
            enableDownloadMassActionButton.setVisible(!state.enableDownloadMassActionLoading)
            enableDownloadMassActionProgress.setVisible(state.enableDownloadMassActionLoading)

            disableDownloadMassActionButton.setVisible(!state.disableDownloadMassActionLoading)
            disableDownloadMassActionProgress.setVisible(state.disableDownloadMassActionLoading)
        }
    }


}
