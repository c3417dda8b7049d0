package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.UserDataSource
import unnamed.VideoStoreNavigator
import unnamed.VideoStoreSettingsViewState

class VideoStoreSettingsViewModel(
    val settingsUseCase: AppNavigator,
    val navigator: VideoStoreNavigator,
    val sessionSource: AudioStoreRepository2,
    val primaryStoreSource: UserDataSource,
    val secondaryStoreSource: UserDataSource,
    val analyticsTracker: FanRepository,
    val resourceProvider: AndroidResourceHelper
) : BaseViewModel<VideoStoreSettingsViewState>() {

    override fun reload() {
        super.reload()
        // The base reload runs first, then the data-source subscription is made again on every
        // reload.
        subscribeWithCallbacks(sessionSource.api.service.getVideosStoreInfo(), { response ->
            updateState { state ->
                state.initialLoadingInProgress = false
                state.defaultDownloadOption = response.settings.allowVideoStoreOriginalDownload
                state.defaultVideoPrice = response.settings.defaultPrice
                state.defaultDownloadOptionLoading = false
            }
        })
    }

    override fun createInitialState(): VideoStoreSettingsViewState {
        // The screen starts in a loading state with no price set and every action idle.
        return VideoStoreSettingsViewState().apply {
            // This is only a placeholder until loading ends, because defaultDownloadOptionLoading
            // is true.
            defaultDownloadOption = false
            defaultDownloadOptionLoading = true
            defaultVideoPrice = null
            defaultVideoPriceInput = null
            // Empty rather than null, so the hint field always holds a string.
            defaultPriceHintText = ""
            defaultPriceInputErrorMessage = null
            updatePriceButtonEnabled = false
            updatePriceInProgress = false
            enableDownloadMassActionLoading = false
            disableDownloadMassActionLoading = false
            initialLoadingInProgress = true
        }
    }
}
