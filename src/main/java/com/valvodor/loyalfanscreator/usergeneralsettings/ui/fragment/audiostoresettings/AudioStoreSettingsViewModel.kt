package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreSettingsRouter
import unnamed.AudioStoreSettingsViewState
import unnamed.AudioStoreRepository2
import unnamed.FanRepository

class AudioStoreSettingsViewModel(
    private val audioStore: FanRepository,
    private val quality: AudioStoreSettingsRouter,
    private val volume: AudioStoreRepository2,
    private val navigator: AppNavigator,
    val repository: AppNavigator,
    val dispatcher: AudioStoreRepository2,
    private val resources: AndroidResourceHelper
) : BaseViewModel<AudioStoreSettingsViewState>() {

    override fun reload() {
        super.reload()
        // The stored audio store settings set the download toggle and clear both loading flags.
        subscribeWithDefaults(volume.api.service.getAudiosStoreInfo(), { response ->
            updateState { state ->
                state.defaultDownloadOptionLoading = false
                state.defaultDownloadOption = response.settings.allowAudioStoreOriginalDownload
                state.initialLoadingInProgress = false
            }
        })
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
