/*
 * Backs the watermark settings screen. reload fetches the watermark settings through appComponent
 * and passes them to WatermarkResponseHandler with kind 0. A toggle flips its flag in state, marks
 * it loading, and then calls saveWatermark with a kind of 2 for the default watermark or 1 for the
 * custom one. That kind reaches the handler of the update response.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.FanRepository
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateWatermarkSettingsBody
import unnamed.UserDataSource
import unnamed.WatermarkAction
import unnamed.WatermarkMapper
import unnamed.WatermarkResponseHandler
import unnamed.WatermarkState

class WatermarkViewModel(
    @JvmField val settingsHost: AppNavigator,
    @JvmField val watermarkMapper: WatermarkMapper,
    private val appComponent: FanRepository,
    private val navigator: UserDataSource
) : BaseViewModel<WatermarkState>() {

    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadWatermark(),
            WatermarkResponseHandler(this, 0)
        )
    }

    /**
     * The starting state is disabled, visible, not previewing, loading, with an empty text.
     */
    override fun createInitialState(): WatermarkState {
        return WatermarkState().apply {
            isEnabled = false
            isVisible = true
            isPreviewing = false
            isLoading = true
            watermarkText = ""
        }
    }

    /**
     * Close goes back; a toggle flips that watermark at once, shows it saving, and sends both
     * settings (the default watermark is the photos one, the custom the videos one).
     */
    fun onEvent(action: WatermarkAction) {
        when (action) {
            // Any action other than close or the two toggles reaches else and is ignored.
            WatermarkAction.OnCloseClick -> settingsHost.goBack()
            WatermarkAction.OnDefaultWatermarkToggled -> {
                setState { copy(isDefaultWatermarkEnabled = !isDefaultWatermarkEnabled, isDefaultWatermarkLoading = true) }
                // saveWatermark builds its body from viewState, which is why it is called after
                // the toggle's setState.
                saveWatermark(2)
            }
            WatermarkAction.OnCustomWatermarkToggled -> {
                setState { copy(isCustomWatermarkEnabled = !isCustomWatermarkEnabled, isCustomWatermarkLoading = true) }
                saveWatermark(1)
            }
            else -> {}
        }
    }

    /**
     * Both flags are always sent together. For example, toggling the default one from false to
     * true while custom is false sends (true, false), and the response then goes to
     * WatermarkResponseHandler(this, 2).
     */
    private fun saveWatermark(resultKind: Int) {
        val body = UpdateWatermarkSettingsBody(viewState.isDefaultWatermarkEnabled, viewState.isCustomWatermarkEnabled)
        subscribeWithDefaults(appComponent.api.service.updateWatermarkSetting(body), { response ->
            WatermarkResponseHandler(this, resultKind).invoke(response)
            setState { copy() }
        })
    }
}
