/*
 * Drives the change-password screen. The UI sends SecurityPassAction values to onAction, which
 * either updates one of the three inputs in SecurityPasswordSettingsViewState or submits them. A
 * submit validates locally, then calls updateUserPassword through settingsValidator's service.
 * Success sets updateSuccessful and failure fills requestErrorMessage, while the dismiss action
 * goes back through dialogs.
 */
package com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateUserPasswordBody
import unnamed.AndroidResourceHelper
import unnamed.AppNavigator
import unnamed.AudioStoreRepository2
import unnamed.EmailStatusFormatter
import unnamed.LogoutManager
import unnamed.SecurityPassAction
import unnamed.SecurityPassDismiss
import unnamed.SecurityPassSubmit
import unnamed.SecurityPasswordSettingsViewState
import unnamed.UpdateCurrentPassword
import unnamed.UpdateNewPassword
import unnamed.UpdateRepeatNewPassword

class SecurityPasswordSettingsViewModel(
    val dialogs: AppNavigator,
    val settingsNavigator: EmailStatusFormatter,
    private val settingsValidator: AudioStoreRepository2,
    private val passwordRepository: LogoutManager,
    val resourceProvider: AndroidResourceHelper
) : BaseViewModel<SecurityPasswordSettingsViewState>() {
    /**
     * An empty requestErrorMessage means no request error; submit resets it to empty before each
     * request.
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


    /**
     * Typing clears that field's error; the button is enabled once all three fields hold text.
     * Submitting checks each field (an empty one gets the required message, a repeat that differs
     * from the new password the mismatch message) before the change is sent.
     */
    fun onAction(action: SecurityPassAction) {
        when (action) {
            SecurityPassDismiss -> dialogs.goBack()
            is UpdateCurrentPassword -> setState {
                copy(currentPasswordInput = action.currentPassword, currentPasswordErrorDescription = null).withButton()
            }
            is UpdateNewPassword -> setState {
                copy(newPasswordInput = action.newPassword, newPasswordInputErrorDescription = null).withButton()
            }
            is UpdateRepeatNewPassword -> setState {
                copy(repeatNewPasswordInput = action.repeatNewPassword, repeatNewPasswordInputErrorDescription = null).withButton()
            }
            SecurityPassSubmit -> submit()
        }
    }

    /**
     * Checks presence only; whether the two new passwords match is checked on submit.
     */
    private fun SecurityPasswordSettingsViewState.withButton() = copy(
        updatePasswordButtonEnabled = currentPasswordInput.isNotEmpty() && newPasswordInput.isNotEmpty() &&
            repeatNewPasswordInput.isNotEmpty()
    )

    private fun submit() {
        // One required message is reused for all three fields.
        val required = resourceProvider.context.getString(R.string.password_required_error_text)
        val state = viewState
        val currentError = if (state.currentPasswordInput.isEmpty()) required else null
        val newError = if (state.newPasswordInput.isEmpty()) required else null
        // Empty takes precedence over mismatch. With a new password of "abc", a repeat of "" gives
        // the required message and "abd" gives the mismatch message.
        val repeatError = when {
            state.repeatNewPasswordInput.isEmpty() -> required
            state.repeatNewPasswordInput != state.newPasswordInput ->
                resourceProvider.context.getString(R.string.password_mismatch_error_text)
            else -> null
        }
        if (currentError != null || newError != null || repeatError != null) {
            // All three errors are written at once, so fields that passed lose any earlier error.
            setState {
                copy(
                    currentPasswordErrorDescription = currentError,
                    newPasswordInputErrorDescription = newError,
                    repeatNewPasswordInputErrorDescription = repeatError,
                )
            }
            return
        }
        setState { copy(updatePasswordInProgress = true, requestErrorMessage = "") }
        // The repeat is sent too, taken from the snapshot made before validation.
        val body = UpdateUserPasswordBody(state.currentPasswordInput, state.newPasswordInput, state.repeatNewPasswordInput)
        // updateSuccessful is set only here. A failure leaves the field errors untouched and puts
        // the message in requestErrorMessage instead.
        subscribeWithDefaults(settingsValidator.api.service.updateUserPassword(body), {
            setState { copy(updatePasswordInProgress = false, updateSuccessful = true) }
        }, { error ->
            setState { copy(updatePasswordInProgress = false, requestErrorMessage = resourceProvider.getErrorMessage(error)) }
        })
    }
}
