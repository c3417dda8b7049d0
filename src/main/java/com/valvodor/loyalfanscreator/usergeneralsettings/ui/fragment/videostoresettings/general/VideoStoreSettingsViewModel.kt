/*
 * Drives the video store settings screen. reload fetches the current default download option and
 * default price into the view state, and handleAction turns each click into a navigation step, a
 * confirmation dialog or a service request. Every request follows one pattern: raise a loading
 * flag with updateState, call the service through subscribeWithCallbacks, then clear the flag in
 * the callbacks. The state starts from createInitialState with the download toggle and the initial
 * load marked busy, so the screen waits for reload's response before it shows the loaded settings.
 * Mass download changes go through confirmMassAction, whose dialog callback calls applyMassAction.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.videostoresettings.general

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.VideoStoreDownloadMassActionType
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreAllowDownloadBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStoreDownloadMassActionBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.VideoStorePriceUpdateBody

import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.UserDataSource
import unnamed.VideoStoreClickAction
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
        subscribeWithCallbacks(sessionSource.api.service.getVideosStoreInfo(), { response ->
            updateState { state ->
                state.initialLoadingInProgress = false
                state.defaultDownloadOption = response.settings.allowVideoStoreOriginalDownload
                state.defaultVideoPrice = response.settings.defaultPrice
                // Clearing this ends the busy state that createInitialState gives the toggle, so
                // the toggle becomes usable once the settings have loaded.
                state.defaultDownloadOptionLoading = false
            }
        })
    }

    fun handleAction(action: VideoStoreClickAction) {
        when (action) {
            VideoStoreClickAction.OnCloseClicked -> settingsUseCase.goBack()
            VideoStoreClickAction.OnAutoDownloadClicked -> {
                // The request sends the negation of the current default, which flips the stored value.
                val allow = !viewState.defaultDownloadOption
                updateState { it.defaultDownloadOptionLoading = true }
                subscribeWithCallbacks(
                    sessionSource.api.service.updateVideoStoreAllowDownload(VideoStoreAllowDownloadBody(allow)),
                    { response ->
                        updateState { state ->
                            state.defaultDownloadOptionLoading = false
                            // The toggle shows the value the server returns, not the one
                            // requested. On error only the loading flag clears, and the toggle
                            // keeps its earlier value.
                            state.defaultDownloadOption = response.settings.allowVideoStoreOriginalDownload
                        }
                    },
                    { updateState { state -> state.defaultDownloadOptionLoading = false } },
                )
            }
            VideoStoreClickAction.OnUpdateDefaultPriceClicked -> {
                // Nothing is sent while the field holds no price.
                val price = viewState.defaultVideoPriceInput ?: viewState.defaultVideoPrice ?: return
                updateState { it.updatePriceInProgress = true }
                // On success the update button is disabled. On failure the text from
                // getErrorMessage is shown at the input and the button is enabled again so the
                // user can retry.
                subscribeWithCallbacks(
                    sessionSource.api.service.updateVideoStorePrices(VideoStorePriceUpdateBody(price)),
                    { updateState { state -> state.updatePriceInProgress = false; state.updatePriceButtonEnabled = false } },
                    { error ->
                        updateState { state ->
                            state.defaultPriceInputErrorMessage = resourceProvider.getErrorMessage(error)
                            state.updatePriceInProgress = false
                            state.updatePriceButtonEnabled = true
                        }
                    },
                )
            }
            // Both old-videos buttons share one confirmation path, where true enables the original
            // download and false disables it.
            VideoStoreClickAction.OnEnableDownloadForOldVideosClicked -> confirmMassAction(true)
            VideoStoreClickAction.OnDisableDownloadForOldVideosClicked -> confirmMassAction(false)
        }
    }

    /** Asks first, then allows (or stops) the original download of every video of the store. */
    private fun confirmMassAction(enable: Boolean) {
        val context = resourceProvider.context
        settingsUseCase.showAlertDialog(
            context.getString(R.string.confirmation_required_text),
            context.getString(
                if (enable) R.string.enable_videos_download_mass_action_warning
                else R.string.disable_videos_download_mass_action_warning
            ),
            context.getString(R.string.confirm_text),
            context.getString(R.string.cancel_button),
        ) {
            // The mass action is applied from the dialog's callback, not right away.
            applyMassAction(enable)
        }
    }

    /**
     * Calling this directly skips the confirmation dialog. Only the flag for the chosen direction
     * is raised, so enable = true shows loading on the enable button alone.
     */
    fun applyMassAction(enable: Boolean) {
        val type = if (enable) VideoStoreDownloadMassActionType.ENABLE else VideoStoreDownloadMassActionType.DISABLE
        updateState { state ->
            if (enable) state.enableDownloadMassActionLoading = true else state.disableDownloadMassActionLoading = true
        }
        // One handler serves both success and error and clears both flags, so the screen leaves
        // the loading state whatever the outcome.
        val done: (Any?) -> Unit = {
            updateState { state ->
                state.enableDownloadMassActionLoading = false
                state.disableDownloadMassActionLoading = false
            }
        }
        subscribeWithCallbacks(
            sessionSource.api.service.applyDownloadMassAction(VideoStoreDownloadMassActionBody(type.type)), done, done,
        )
    }

    /**
     * Starts with the toggle and the initial load busy and the price update button disabled;
     * reload clears the busy flags once the settings arrive.
     */
    override fun createInitialState(): VideoStoreSettingsViewState {
        return VideoStoreSettingsViewState().apply {
            defaultDownloadOption = false
            defaultDownloadOptionLoading = true
            defaultVideoPrice = null
            defaultVideoPriceInput = null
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
