package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository
import unnamed.FanRepository
import unnamed.StreamSettingsRepository
import unnamed.StreamSettingsViewState

/**
 * Both the stream price and the input text come from one fetched user, and loading clears only
 * once that request succeeds.
 */
class StreamSettingsViewModel(
        val appNavigator: AppNavigator,
        val streamSettingsRepository: StreamSettingsRepository,
        val fanRepository: FanRepository,
        val audioStoreRepository: AudioStoreRepository,
        val androidResourceHelper: AndroidResourceHelper) : BaseViewModel<StreamSettingsViewState>() {

    override fun reload() {
        super.reload()

        subscribeWithDefaults(fanRepository.api.service.getUser(), { user ->
            updateViewState {
                // The unformatted price is kept here, while the input below holds the same price
                // formatted for display.
                initialPriceValue = user.streamPrice
                newPriceInput = androidResourceHelper.getFormattedNumber(user.streamPrice)
                initialLoadingInProgress = false
            }
        })

    }


    /**
     * Prices are bounded to 1.0 through 30.0, and the update button stays disabled until the
     * user's price has loaded.
     */
    override fun createInitialState(): StreamSettingsViewState {
        return StreamSettingsViewState().apply {
            initialPriceValue = null
            minPrice = 1.0
            maxPrice = 30.0
            newPriceInput = null
            priceHintText = ""
            priceInputErrorMessage = null
            updatePriceInProgress = false
            updatePriceButtonEnabled = false
            initialLoadingInProgress = true
        }
    }


}
