/*
 * Drives the audio store settings screen: a switch that allows original downloads, a default price
 * field, and mass actions that turn downloads on or off across the store. reload fetches the
 * stored settings. handleAction routes each UI action either to a state change or to a server call
 * made through volume's service. Each call raises a loading flag in the view state before it
 * starts and lowers it in its callbacks. The price is checked as it is typed and kept in
 * defaultAudioPriceInput, which the later submit action reads, so the text action must run first.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.audiostoresettings

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.VideoStoreDownloadMassActionType
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreAllowDownloadBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStoreDownloadMassActionBody
import com.valvodor.loyalfanscreator.usersettingslib.model.body.AudioStorePriceUpdateBody
import unnamed.BackClickedAction
import unnamed.DisableDownloadMassActionClickedAction
import unnamed.EnableDownloadMassActionClickedAction
import unnamed.StoreSettingsAction
import unnamed.UpdateAudioPriceAction
import unnamed.UpdateDefaultDownloadOptionAction
import unnamed.UpdatePriceTextAction
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreSettingsRouter
import unnamed.AudioStoreSettingsViewState
import unnamed.AudioStoreRepository2
import unnamed.FanRepository

/**
 * Server calls go through volume.api.service, navigator handles going back and the confirmation
 * dialog, and resources supplies strings and error messages.
 */
class AudioStoreSettingsViewModel(
    private val audioStore: FanRepository,
    private val quality: AudioStoreSettingsRouter,
    private val volume: AudioStoreRepository2,
    private val navigator: AppNavigator,
    val repository: AppNavigator,
    val dispatcher: AudioStoreRepository2,
    private val resources: AndroidResourceHelper
) : BaseViewModel<AudioStoreSettingsViewState>() {

    /**
     * Runs the base reload first; both the switch's and the screen's loading flags stay true from
     * createInitialState until the store info answers.
     */
    override fun reload() {
        super.reload()
        // The stored audio store settings set the download toggle and the price to show, and clear both
        // loading flags.
        subscribeWithDefaults(volume.api.service.getAudiosStoreInfo(), { response ->
            updateState { state ->
                state.defaultDownloadOptionLoading = false
                state.defaultDownloadOption = response.settings.allowAudioStoreOriginalDownload
                state.defaultAudioPrice = response.settings.defaultPrice
                state.initialLoadingInProgress = false
            }
        })
    }

    /**
     * Back and the price text are handled locally; the download switch, the price submit and the
     * mass actions reach the server, the last two only after their own checks.
     */
    fun handleAction(action: StoreSettingsAction) {
        when (action) {
            BackClickedAction -> navigator.goBack()
            is UpdateDefaultDownloadOptionAction -> {
                // The switch's value is taken from the server's answer, not from action.allow, so
                // it only moves once the change is confirmed.
                updateState { it.defaultDownloadOptionLoading = true }
                subscribeWithDefaults(
                    volume.api.service.updateAudioStoreAllowDownload(AudioStoreAllowDownloadBody(action.allow)),
                    { response ->
                        updateState { state ->
                            state.defaultDownloadOptionLoading = false
                            state.defaultDownloadOption = response.settings.allowAudioStoreOriginalDownload
                        }
                    },
                    { updateState { state -> state.defaultDownloadOptionLoading = false } },
                )
            }
            is UpdatePriceTextAction -> updateState { state ->
                // Both bounds are inclusive: "1" and "30" are accepted, "0.99", "30.5" and text that
                // is no number get the range error. An empty field only disables the button.
                val price = action.text.toDoubleOrNull()
                if (action.text.isEmpty()) {
                    state.defaultAudioPriceInput = null
                    state.defaultPriceInputErrorMessage = null
                    state.updatePriceButtonEnabled = false
                } else if (price != null && price >= state.minInputPrice && price <= state.maxInputPrice) {
                    state.defaultAudioPriceInput = price
                    state.defaultPriceInputErrorMessage = null
                    state.updatePriceButtonEnabled = true
                } else {
                    state.defaultAudioPriceInput = null
                    state.updatePriceButtonEnabled = false
                    // Both bounds are formatted with two decimals, so a minimum of 1 shows as
                    // "1.00"; the null input set just above also makes a later submit do nothing.
                    state.defaultPriceInputErrorMessage = resources.context.getString(
                        R.string.audio_price_range_error,
                        "%.2f".format(state.minInputPrice),
                        "%.2f".format(state.maxInputPrice),
                    )
                }
            }
            UpdateAudioPriceAction -> {
                // Nothing is sent while the field holds no valid price.
                val price = viewState.defaultAudioPriceInput ?: return
                // Turning the button off while the request runs keeps a second tap from sending
                // the price again.
                updateState { state ->
                    state.updatePriceInProgress = true
                    state.updatePriceButtonEnabled = false
                }
                // On success only the progress flag clears; the button stays off until the text
                // changes and passes the range check again.
                subscribeWithDefaults(
                    volume.api.service.updateAudiosStoreInfo(AudioStorePriceUpdateBody(price)),
                    { updateState { state -> state.updatePriceInProgress = false } },
                    { error ->
                        // The error shows under the price field and the button comes back for a retry.
                        updateState { state ->
                            state.defaultPriceInputErrorMessage = resources.getErrorMessage(error)
                            state.updatePriceInProgress = false
                            state.updatePriceButtonEnabled = true
                        }
                    },
                )
            }
            // Both mass actions go through a confirmation dialog before any request is sent.
            EnableDownloadMassActionClickedAction -> confirmMassAction(true)
            DisableDownloadMassActionClickedAction -> confirmMassAction(false)
        }
    }

    /** Asks first, then allows (or stops) the original download of every audio of the store. */
    private fun confirmMassAction(enable: Boolean) {
        // The message depends on the direction; applyMassAction is handed to the dialog as a
        // callback rather than called here.
        val context = resources.context
        navigator.showAlertDialog(
            context.getString(R.string.confirmation_required_text),
            context.getString(
                if (enable) R.string.enable_audios_download_mass_action_warning
                else R.string.disable_audios_download_mass_action_warning
            ),
            context.getString(R.string.confirm_text),
            context.getString(R.string.cancel_button),
        ) {
            applyMassAction(enable)
        }
    }

    /**
     * Only the flag for the chosen direction is raised, and both are lowered on success or
     * failure, since one helper serves both callbacks. Being public, it can also be called without
     * the dialog.
     */
    fun applyMassAction(enable: Boolean) {
        // ENABLE or DISABLE is chosen by the flag, and its type value is what the request body
        // carries.
        val type = if (enable) VideoStoreDownloadMassActionType.ENABLE else VideoStoreDownloadMassActionType.DISABLE
        updateState { state ->
            if (enable) state.enableDownloadMassActionLoading = true else state.disableDownloadMassActionLoading = true
        }
        subscribeWithDefaults(
            volume.api.service.updateAudioStoreDownloadPermissions(AudioStoreDownloadMassActionBody(type.type)),
            { updateState { state -> state.clearMassActionLoading() } },
            { updateState { state -> state.clearMassActionLoading() } },
        )
    }

    private fun AudioStoreSettingsViewState.clearMassActionLoading() {
        enableDownloadMassActionLoading = false
        disableDownloadMassActionLoading = false
    }

    /**
     * The screen starts in its loading shape: the switch and the whole screen wait for reload, and
     * the price button stays off until valid text arrives.
     */
    override fun createInitialState(): AudioStoreSettingsViewState {
        return AudioStoreSettingsViewState().apply {
            defaultDownloadOption = false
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
