package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.privacyandsafety

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.FanRepository
import unnamed.UserDataSource
import unnamed.WatermarkMapper
import unnamed.WatermarkResponseHandler
import unnamed.WatermarkState

class WatermarkViewModel(
    private val settingsHost: AppNavigator,
    private val watermarkMapper: WatermarkMapper,
    private val appComponent: FanRepository,
    private val navigator: UserDataSource
) : BaseViewModel<WatermarkState>() {

    /**
     * Base reload first, then the watermark request, whose result goes to
     * WatermarkResponseHandler.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            appComponent.api.service.loadWatermark(),
            WatermarkResponseHandler(this, 0)
        )
    }

    /**
     * Starts loading with empty text; isVisible is true while isEnabled stays false.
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
}
