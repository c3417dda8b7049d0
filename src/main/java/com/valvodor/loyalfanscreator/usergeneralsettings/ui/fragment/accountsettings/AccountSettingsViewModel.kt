/*
 * Backs the account settings screen, keeping the login e-mail and the recovery e-mail sections in
 * one AccountSettingsViewState. reload subscribes to userDataSource.userSettings. Each answer,
 * like each successful update, is merged into the state by a StateUpdateLambda and then
 * republished with setState. Both addresses follow the same flow: the edit button copies the
 * current value into the input and clears the password, each keystroke clears that field's error
 * and recomputes the confirm button, and confirm validates both fields before calling the API. A
 * request error shows under the password field of its section.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings

import android.util.Patterns
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserEmailBody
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
     * Editing starts off and both confirm buttons start disabled. recoveryEmailInput starts null
     * rather than empty, which the null-tolerant checks below accept.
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

    override fun reload() {
        super.reload()
        // Subscribes anew on each call, after the base reload.
        subscribeWithDefaults(
            userDataSource.userSettings,
            ::handleUserSettingsResponse
        )
    }

    /** Puts the loaded addresses and their states into the view state and shows them. */
    fun handleUserSettingsResponse(response: AccountSettingsResponse) {
        // The current state is handed to the lambda as it stands; the setState that follows
        // republishes a copy so observers receive the result.
        StateUpdateLambda(3, response, this).invoke(viewState)
        setState { copy() }
    }

    fun onRemoveAccountInfoClicked() {
        val context = errorReporter.context
        // The dialog's action does nothing, so the dialog only informs.
        settingsRepository.showAlertDialog(
            context.getString(R.string.remove_account_info_title),
            context.getString(R.string.remove_account_info_text),
            context.getString(R.string.ok_button),
            "",
        ) {}
    }

    /**
     * Starts from the saved address, or an empty field when none is loaded, with a blank password.
     * With email null, the button stays disabled.
     */
    fun onEmailEditButtonClicked() = setState {
        copy(emailEditModeEnabled = true, emailInput = email ?: "", emailInputErrorDescription = null,
            passwordInput = "", passwordInputErrorDescription = null).withEmailButton()
    }

    /**
     * Leaves the inputs as typed; the next click on edit overwrites them.
     */
    fun onEmailEditCancelButtonClicked() = setState {
        copy(emailEditModeEnabled = false, emailInputErrorDescription = null, passwordInputErrorDescription = null)
    }

    fun onEmailInputChanged(text: String) = setState {
        // Clears only the e-mail error; a password error stays until that field changes.
        copy(emailInput = text, emailInputErrorDescription = null).withEmailButton()
    }

    fun onPasswordInputChanged(text: String) = setState {
        copy(passwordInput = text, passwordInputErrorDescription = null).withEmailButton()
    }

    fun onRecoveryEmailEditButtonClicked() = setState {
        // Same as the e-mail edit, for the recovery section.
        copy(recoveryEmailEditModeEnabled = true, recoveryEmailInput = recoveryEmail ?: "",
            recoveryEmailInputErrorDescription = null, recoveryPasswordInput = "",
            recoveryPasswordInputErrorDescription = null).withRecoveryButton()
    }

    fun onRecoveryEmailInputChanged(text: String) = setState {
        copy(recoveryEmailInput = text, recoveryEmailInputErrorDescription = null).withRecoveryButton()
    }

    fun onRecoveryPasswordInputChanged(text: String) = setState {
        copy(recoveryPasswordInput = text, recoveryPasswordInputErrorDescription = null).withRecoveryButton()
    }

    /**
     * Checks the new address (required, an e-mail address) and the account password (required),
     * then sends the change; the answer fills the e-mail part of the state, an error shows under
     * the password.
     */
    fun onUpdateEmailConfirmButtonClicked() {
        // The snapshot is taken once, so the request uses these values even if the user types
        // while it runs.
        val state = viewState
        val emailError = emailError(state.emailInput)
        val passwordError = passwordError(state.passwordInput)
        // Both errors are written together, so a field that passed has its old error cleared.
        if (emailError != null || passwordError != null) {
            setState { copy(emailInputErrorDescription = emailError, passwordInputErrorDescription = passwordError) }
            return
        }
        setState { copy(updateEmailInProgress = true) }
        // The !! cannot throw here: a null or empty input got an error above and returned early.
        subscribeWithDefaults(userDataSource.api.updateUserEmail(UpdateUserEmailBody(state.emailInput!!, state.passwordInput!!)), { response ->
            StateUpdateLambda(2, response, this).invoke(viewState)
            setState { copy() }
        }, { error ->
            setState { copy(updateEmailInProgress = false, passwordInputErrorDescription = errorReporter.getErrorMessage(error)) }
        })
    }

    /** As for the e-mail, for the recovery address. */
    fun onRecoveryEmailConfirmButtonClicked() {
        val state = viewState
        val emailError = emailError(state.recoveryEmailInput)
        val passwordError = passwordError(state.recoveryPasswordInput)
        if (emailError != null || passwordError != null) {
            setState {
                copy(recoveryEmailInputErrorDescription = emailError, recoveryPasswordInputErrorDescription = passwordError)
            }
            return
        }
        setState { copy(updateRecoveryEmailInProgress = true) }
        // Goes through profileDataSource rather than userDataSource, and the success merge passes
        // a different first argument to StateUpdateLambda.
        subscribeWithDefaults(profileDataSource.api.updateRecoveryEmail(UpdateUserEmailBody(state.recoveryEmailInput!!, state.recoveryPasswordInput!!)), { response ->
            StateUpdateLambda(1, response, this).invoke(viewState)
            setState { copy() }
        }, { error ->
            setState {
                copy(updateRecoveryEmailInProgress = false, recoveryPasswordInputErrorDescription = errorReporter.getErrorMessage(error))
            }
        })
    }

    private fun AccountSettingsViewState.withEmailButton() =
        copy(updateEmailButtonEnabled = !emailInput.isNullOrEmpty() && !passwordInput.isNullOrEmpty())

    private fun AccountSettingsViewState.withRecoveryButton() =
        copy(updateRecoveryEmailButtonEnabled = !recoveryEmailInput.isNullOrEmpty() && !recoveryPasswordInput.isNullOrEmpty())

    private fun emailError(input: String?): String? = when {
        input.isNullOrEmpty() -> errorReporter.context.getString(R.string.email_required_error_text)
        !Patterns.EMAIL_ADDRESS.matcher(input).matches() -> errorReporter.context.getString(R.string.email_invalid_error_text)
        else -> null
    }

    /**
     * Only presence is checked, with no format or length rule.
     */
    private fun passwordError(input: String?): String? =
        if (input.isNullOrEmpty()) errorReporter.context.getString(R.string.password_required_error_text) else null
}
