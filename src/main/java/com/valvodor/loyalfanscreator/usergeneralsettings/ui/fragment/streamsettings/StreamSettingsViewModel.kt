/*
 * Runs the stream price screen. reload fetches the current private price through the fan
 * repository and fills the input. onEvent checks each typed price against the 1.0 to 30.0 range,
 * and updatePrice sends a valid price through the audio store repository. All state changes go
 * through observeViewState. The update button is enabled only while the latest typed value parses
 * and lies in range.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.streamsettings

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.commonlib.model.body.UpdatePricesBody
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.SettingsEvent
import unnamed.StreamSettingsRepository
import unnamed.StreamSettingsViewState

class StreamSettingsViewModel(
        val appNavigator: AppNavigator,
        val streamSettingsRepository: StreamSettingsRepository,
        val fanRepository: FanRepository,
        val audioStoreRepository: AudioStoreRepository2,
        val androidResourceHelper: AndroidResourceHelper) : BaseViewModel<StreamSettingsViewState>() {

    /**
     * Copies the fetched private price into both the initial value and the input field. Only the
     * success callback clears initialLoadingInProgress, so a failed fetch leaves it true.
     */
    override fun reload() {
        super.reload()

        subscribeWithDefaults(fanRepository.api.service.getPrices(), { user ->
            observeViewState {
                initialPriceValue = user.prices.private
                newPriceInput = androidResourceHelper.getFormattedNumber(user.prices.private)
                initialLoadingInProgress = false
            }
        })

    }


    override fun createInitialState(): StreamSettingsViewState {
        return StreamSettingsViewState().apply {
            initialPriceValue = null
            // minPrice and maxPrice bound the accepted price in onEvent and are also filled into
            // the range error text.
            minPrice = 1.0
            maxPrice = 30.0
            newPriceInput = null
            priceHintText = ""
            priceInputErrorMessage = null
            updatePriceInProgress = false
            // Stays disabled until onEvent sees a typed value that parses and lies in range.
            updatePriceButtonEnabled = false
            initialLoadingInProgress = true
        }
    }

    /**
     * A typed price outside minPrice..maxPrice (or no number) shows the range message and keeps the
     * update button disabled; an update sends the typed price as the private (per minute) price.
     */
    fun onEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.CloseSlide -> appNavigator.goBack()
            is SettingsEvent.StreamPriceChanged -> observeViewState {
                // Example: "12" gives 12.0, which is in range, so there is no error and the button
                // is enabled. "0.5", or "abc" (which gives null), shows the range message and
                // disables the button. The parsed value is stored even when it is out of range.
                val price = event.price.toDoubleOrNull()
                newPriceInput = price
                priceInputErrorMessage = if (price == null || price < minPrice || price > maxPrice) {
                    androidResourceHelper.context.getString(R.string.stream_price_range_error, minPrice, maxPrice)
                } else {
                    null
                }
                updatePriceButtonEnabled = priceInputErrorMessage == null
            }
            SettingsEvent.UpdateStreamPrice -> updatePrice()
            SettingsEvent.ClearInitialLoadedPriceValue -> observeViewState { initialPriceValue = null }
        }
    }

    private fun updatePrice() {
        // With no stored value the call does nothing. This method does not check the range itself;
        // only the disabled button keeps an out-of-range value from reaching it.
        val price = viewState.newPriceInput ?: return
        observeViewState { updatePriceInProgress = true }
        subscribeWithDefaults(audioStoreRepository.api.service.updatePrices(UpdatePricesBody(private = price)), {
            // After a success the button stays disabled until a new price is typed. On failure the
            // button keeps its state and the error text shows in the price error field.
            observeViewState {
                updatePriceInProgress = false
                updatePriceButtonEnabled = false
            }
        }, { error ->
            observeViewState {
                updatePriceInProgress = false
                priceInputErrorMessage = androidResourceHelper.getErrorMessage(error)
            }
        })
    }
}
