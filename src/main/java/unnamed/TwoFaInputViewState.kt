/*
 * Holds the mutable state of a two-factor code input screen. Because it is a data class with var
 * fields, equality and hash follow the current values, and toString reports it as
 * SettingsSecurityTwoFaInputViewState.
 */
package unnamed

data class TwoFaInputViewState(var isLoading: Boolean, var inputCode: String, var displayWrongCodeError: Boolean, var displayResendCodeError: Boolean) {
    override fun toString(): String {
        return "SettingsSecurityTwoFaInputViewState(isLoading=$isLoading, inputCode=$inputCode, displayWrongCodeError=$displayWrongCodeError, displayResendCodeError=$displayResendCodeError)"
    }
}
