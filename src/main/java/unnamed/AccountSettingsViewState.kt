/*
 * Mutable state for an account settings screen, kept as two matching groups of fields: one for the
 * primary email and one for the recovery email. Each group holds the saved address, the typed
 * input, a status color and text, a verification flag, an edit mode flag, the password input,
 * error texts for both inputs, and flags for the update button and for an update in progress.
 */
package unnamed

/**
 * Every property is a var with a default, so an instance can be built with no arguments and then
 * changed in place.
 */
data class AccountSettingsViewState(
    var email: String? = null,
    var emailInput: String? = null,
    var emailStatusColor: Int? = null,
    var emailStatusDescription: String? = null,
    var emailIsVerified: Boolean = false,
    var emailEditModeEnabled: Boolean = false,
    var emailInputErrorDescription: String? = null,
    var passwordInput: String? = null,
    var passwordInputErrorDescription: String? = null,
    var updateEmailButtonEnabled: Boolean = false,
    var updateEmailInProgress: Boolean = false,
    var recoveryEmail: String? = null,
    var recoveryEmailInput: String? = null,
    var recoveryEmailStatusColor: Int? = null,
    var recoveryEmailStatusDescription: String? = null,
    var recoveryEmailIsVerified: Boolean = false,
    var recoveryEmailEditModeEnabled: Boolean = false,
    var recoveryEmailInputErrorDescription: String? = null,
    var recoveryPasswordInput: String? = null,
    var recoveryPasswordInputErrorDescription: String? = null,
    var updateRecoveryEmailButtonEnabled: Boolean = false,
    var updateRecoveryEmailInProgress: Boolean = false,
)
