package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreSettingsRouter
import unnamed.AudioStoreSettingsViewState
import unnamed.AudioStoreUseCase
import unnamed.FanRepository

class AudioStoreSettingsViewModel(
    private val audioStore: FanRepository,
    private val quality: AudioStoreSettingsRouter,
    private val volume: AudioStoreUseCase,
    private val navigator: AppNavigator,
    val repository: AppNavigator,
    val dispatcher: AudioStoreUseCase,
    private val resources: AndroidResourceHelper
) : BaseViewModel<AudioStoreSettingsViewState>() {

    override fun reload() {
        super.reload()
        // Each emission of the stored default download option rewrites the toggle and clears both
        // loading flags, so later changes also reach the screen.
        volume.repository.dataSource.observeDefaultDownloadOption().subscribeWithDefaults {
            action(it) {
                stateData.update { state ->
                    state.defaultDownloadOptionLoading = false
                    // A null or missing value maps to false, so the toggle shows off rather than
                    // staying undetermined.
                    state.defaultDownloadOption = it.data == true
                    state.initialLoadingInProgress = false
                }
            }
        }
    }

    override fun createInitialState(): AudioStoreSettingsViewState {
        return AudioStoreSettingsViewState().apply {
            defaultDownloadOption = false
            // Stays true until the first emission handled in reload clears it.
            defaultDownloadOptionLoading = true

            defaultAudioPrice = null
            defaultAudioPriceInput = null
            defaultPriceHintText = ""
            defaultPriceInputErrorMessage = null

            updatePriceInProgress = false
            updatePriceButtonEnabled = false

            enableDownloadMassActionLoading = false
            disableDownloadMassActionLoading = false
            initialLoadingInProgress = true
        }
    }
}
