package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.EmailStatusFormatter
import unnamed.LogoutManager
import unnamed.SecurityPasswordSettingsViewState

class SecurityPasswordSettingsViewModel(
    val settingsRepository: AppNavigator,
    val settingsNavigator: EmailStatusFormatter,
    private val settingsValidator: AudioStoreRepository2,
    private val passwordRepository: LogoutManager,
    val errorReporter: AndroidResourceHelper
) : BaseViewModel<SecurityPasswordSettingsViewState>() {
    /**
     * Starts with all three password inputs empty and no field errors. The update button is
     * disabled, and no update is running or has succeeded.
     */
    override fun createInitialState(): SecurityPasswordSettingsViewState = SecurityPasswordSettingsViewState(
        currentPasswordInput = "",
        currentPasswordErrorDescription = null,
        newPasswordInput = "",
        newPasswordInputErrorDescription = null,
        repeatNewPasswordInput = "",
        repeatNewPasswordInputErrorDescription = null,
        updatePasswordButtonEnabled = false,
        updatePasswordInProgress = false,
        updateSuccessful = false,
        requestErrorMessage = ""
    )

}
