/*
 * Applies one password edit to the SecurityPasswordSettingsViewState it is given, changing that
 * state directly. Because the class is a function type, an instance can be passed wherever a
 * state-updating lambda is expected. kind selects whether text goes into the new-password field or
 * the repeat field, and whether it gets the size error or is compared with the other field. The
 * view model is used only for its navigator's context, to load the error strings.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.accountsettings.SecurityPasswordSettingsViewModel

class PasswordFieldUpdater(
    val text: String,
    val viewModel: SecurityPasswordSettingsViewModel,
    kind: Int
) :
    (SecurityPasswordSettingsViewState) -> Unit {


    /**
     * Any kind other than 0, 1 or 2 runs the else branch, which writes the repeat field.
     */
    val kind = kind

    override fun invoke(state: SecurityPasswordSettingsViewState) {

        when (kind) {
            // Kinds 0 and 2 always set the size error, formatted with 6 and 50, and turn the
            // button off whatever the other fields hold.
            0 -> {
                state.newPasswordInput = text
                state.newPasswordInputErrorDescription =
                    viewModel.settingsNavigator.context.getString(
                        R.string.password_size_error_text,
                        6,
                        50
                    )
                state.updatePasswordButtonEnabled = false
            }
            1 -> {
                state.newPasswordInput = text
                state.newPasswordInputErrorDescription = null

                // A match enables the button only when the current password is non-empty. For
                // example, new and repeat both 'abc123' with an empty current password leaves the
                // button off.
                if (text == state.repeatNewPasswordInput) {
                    state.repeatNewPasswordInputErrorDescription = null
                    if (state.currentPasswordInput.isNotEmpty())
                        state.updatePasswordButtonEnabled = true
                    else
                        state.updatePasswordButtonEnabled = false
                } else if (state.repeatNewPasswordInput.isNotEmpty() && text != state.repeatNewPasswordInput) {
                    // true if password doesn't match confirm password
                    state.repeatNewPasswordInputErrorDescription =
                        viewModel.settingsNavigator.context.getString(R.string.password_not_matched_error_text)
                    state.updatePasswordButtonEnabled = false
                } else if (state.currentPasswordErrorDescription == null && state.repeatNewPasswordInputErrorDescription == null && state.repeatNewPasswordInput.isNotEmpty()) {
                    state.updatePasswordButtonEnabled = true
                }
            }
            2 -> {
                state.repeatNewPasswordInput = text
                state.repeatNewPasswordInputErrorDescription =
                    viewModel.settingsNavigator.context.getString(
                        R.string.password_size_error_text,
                        6,
                        50
                    )
                state.updatePasswordButtonEnabled = false
            }
            else -> {
                state.repeatNewPasswordInput = text

                // Unlike kind 1, a match here ignores the current password's text and checks only
                // that no error description is set. If one is set, the button keeps its previous
                // value.
                if (text == state.newPasswordInput) {
                    state.repeatNewPasswordInputErrorDescription = null
                    if (state.currentPasswordErrorDescription == null && state.newPasswordInputErrorDescription == null) {
                        state.updatePasswordButtonEnabled = true
                    }
                } else {
                    state.repeatNewPasswordInputErrorDescription =
                        viewModel.settingsNavigator.context.getString(R.string.password_not_matched_error_text)
                    state.updatePasswordButtonEnabled = false
                }
            }
        }


    }
}
