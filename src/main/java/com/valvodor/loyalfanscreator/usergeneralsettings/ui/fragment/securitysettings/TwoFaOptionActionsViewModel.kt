/*
 * Holds the two-factor option actions state. It overrides only createInitialState, which starts
 * with isEnabled false.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel

import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.FanRepository
import unnamed.TwoFaOptionActionsState

class TwoFaOptionActionsViewModel(
    private val appComponent: FanRepository,
    private val navigator: AudioStoreRepository2,
    val settingsHost: AppNavigator
) : BaseViewModel<TwoFaOptionActionsState>() {

    override fun createInitialState(): TwoFaOptionActionsState {
        return TwoFaOptionActionsState().apply {
            isEnabled = false
        }
    }
}
