package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.TwoFaInitSmsBody

import unnamed.AppNavigator
import unnamed.FanRepository
import unnamed.MultiCallbackHandler
import unnamed.MultiTypeHelper
import unnamed.SettingsSecurityTwoFaInitViewState
import unnamed.TwoFaEmailSetupResult
import unnamed.TwoFaInitErrorHandler
import unnamed.ViewModelUpdateAction

class SettingsSecurityTwoFaInitViewModel(
    val appComponent: FanRepository,
    private val preferences: FanRepository,
    private val appComponentHolder: FanRepository,
    private val settingsHost: AppNavigator
) : BaseViewModel<SettingsSecurityTwoFaInitViewState>() {

    /**
     * No QR bitmap and empty URI and code until the init flow fills them; the wrong-code error
     * starts hidden.
     */
    override fun createInitialState(): SettingsSecurityTwoFaInitViewState {
        return SettingsSecurityTwoFaInitViewState().apply {
            isLoading = false
            mfaQrCodeUri = ""
            mfaCode = ""
            mfaQrCodeBitmap = null
            displayWrongCodeError = false
        }
    }

    /**
     * Sets loading before the request starts. A success is mapped by MultiTypeHelper kind 3 and
     * then passed to ViewModelUpdateAction with onSuccess; errors go to TwoFaInitErrorHandler.
     */
    fun requestTwoFaSms(phoneNumber: String, onSuccess: () -> Any?) {
        setLoading(true)
        subscribeWithCallbacks(
            appComponentHolder.api.service.initTwoFaSms(TwoFaInitSmsBody(phoneNumber))
                .map(MultiTypeHelper.THREE),
            ViewModelUpdateAction(27, this, onSuccess),
            TwoFaInitErrorHandler(this, 1)
        )
    }

    /**
     * Sets loading, then has the backend mail a code; the address and the key it answers with
     * (MultiCallbackHandler's TWO_FA_SETUP_MAPPER) go to [onSuccess]. Errors go to
     * TwoFaInitErrorHandler.
     */
    fun requestTwoFaEmail(onSuccess: (TwoFaEmailSetupResult) -> Unit) {
        setLoading(true)
        subscribeWithCallbacks(
            appComponentHolder.api.service.initializeEmailTwoFaSetup()
                .map(MultiCallbackHandler.TWO_FA_SETUP_MAPPER),
            { result ->
                setLoading(false)
                onSuccess(result as TwoFaEmailSetupResult)
            },
            TwoFaInitErrorHandler(this, 1)
        )
    }

    /**
     * Changes only isLoading in the current view state.
     */
    fun setLoading(isLoading: Boolean) {
        updateState { it.isLoading = isLoading }
    }

    /** Shows or hides the form's error (a refused phone number or code). */
    fun setErrorVisible(visible: Boolean) {
        updateState { it.displayWrongCodeError = visible }
    }
}
