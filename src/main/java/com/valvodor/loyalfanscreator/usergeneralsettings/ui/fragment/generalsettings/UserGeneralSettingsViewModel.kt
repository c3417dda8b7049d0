package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.generalsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.FanRepository
import unnamed.GeneralSettingsState
import unnamed.UserSettingsDispatcher
import unnamed.UserSettingsNavigator

class UserGeneralSettingsViewModel(
    private val userRepository: FanRepository,
    private val navigator: UserSettingsNavigator,
    private val dispatcher: UserSettingsDispatcher
) : BaseViewModel<GeneralSettingsState>() {

    /**
     * Title and subtitle start null rather than empty, and loading starts true; nothing in this
     * class changes them.
     */
    override fun createInitialState(): GeneralSettingsState {
        return GeneralSettingsState().apply {
            title = null
            subtitle = null
            loading = true
            query = ""
        }
    }
}
