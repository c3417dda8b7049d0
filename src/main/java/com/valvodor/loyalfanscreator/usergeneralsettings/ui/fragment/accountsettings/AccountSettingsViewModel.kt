package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.AccountSettingsResponse
import unnamed.AccountSettingsViewState
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.EmailStatusFormatter
import unnamed.StateUpdateLambda
import unnamed.UserDataSource

class AccountSettingsViewModel(
    private val settingsRepository: AppNavigator,
    private val userDataSource: UserDataSource,
    private val settingsValidator: AudioStoreRepository2,
    private val profileDataSource: UserDataSource,
    val settingsNavigator: EmailStatusFormatter,
    private val errorReporter: AndroidResourceHelper
) : BaseViewModel<AccountSettingsViewState>() {

    /**
     * Nothing is loaded yet: email values are null, both edit modes are off, and both update
     * buttons stay disabled until state changes. `recoveryEmailInput` starts as null, while
     * `emailInput` starts as "".
     */
    override fun createInitialState(): AccountSettingsViewState = AccountSettingsViewState(
        email = null,
        emailInput = "",
        emailStatusColor = null,
        emailStatusDescription = null,
        emailEditModeEnabled = false,
        emailInputErrorDescription = null,
        passwordInput = "",
        passwordInputErrorDescription = null,
        updateEmailButtonEnabled = false,
        updateEmailInProgress = false,
        recoveryEmail = null,
        recoveryEmailInput = null,
        recoveryEmailStatusColor = null,
        recoveryEmailStatusDescription = null,
        recoveryEmailEditModeEnabled = false,
        recoveryEmailInputErrorDescription = null,
        recoveryPasswordInput = "",
        recoveryPasswordInputErrorDescription = null,
        updateRecoveryEmailInProgress = false,
        updateRecoveryEmailButtonEnabled = false
    )

    /**
     * The base reload runs first, then user settings are subscribed and routed to
     * `handleUserSettingsResponse`.
     */
    override fun reload() {
        super.reload()
        subscribeWithDefaults(
            userDataSource.userSettings,
            ::handleUserSettingsResponse
        )
    }

    /** Puts the loaded addresses and their states into the view state and shows them. */
    fun handleUserSettingsResponse(response: AccountSettingsResponse) {
        StateUpdateLambda(3, response, this).invoke(viewState)
        setState { copy() }
    }
}
