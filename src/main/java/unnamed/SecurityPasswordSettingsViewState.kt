/*
 * Holds the password-change form: three inputs, each with optional error text, and flags for the
 * button, progress and success, plus a request error message.
 */
package unnamed

data class SecurityPasswordSettingsViewState(
    var currentPasswordInput: String,
    var currentPasswordErrorDescription: String? = null,
    var newPasswordInput: String,
    var newPasswordInputErrorDescription: String? = null,
    var repeatNewPasswordInput: String,
    var repeatNewPasswordInputErrorDescription: String? = null,
    var updatePasswordButtonEnabled: Boolean = false,
    var updatePasswordInProgress: Boolean = false,
    var updateSuccessful: Boolean = false,
    var requestErrorMessage: String,
)
