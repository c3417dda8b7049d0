/*
 * Handles the values pushed to the login screen, with mode choosing what the value is: 0 is a
 * LoginResult, 1 is a two-factor method name, 2 is a LoginFormState, and anything else is a code
 * expiry text. Every branch works on the same LoginFragment, reading and changing its binding, its
 * digit inputs and its view model. A successful result starts the main menu, and a two-factor
 * request swaps the credentials form for six digit inputs. A failure re-enables input and shows
 * the error either inline or in a dialog. Each value is cast to the type its mode expects, so a
 * mismatched value throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

/**
 * OTP / resend flow: two-factor digit inputs, verify button, and async responses.
 */
class LoginFlowCallback(
    private val fragment: LoginFragment,
    private val mode: Int
): ((Any?) -> Unit) {

    override fun invoke(value: Any?) {
        when (mode) {
            // Login result: open the main menu, switch to the two-factor inputs or show the error
            0 -> {
                val data = value as LoginResult
                if (data.success) {
                    val options = Bundle()
                    val mainMenuIntent = Intent(
                        fragment.requireActivity(),
                        MainMenuActivity::class.java
                    )
                    // CLEAR_TASK together with NEW_TASK makes the main menu the root of a fresh
                    // task, so pressing back does not return to the login screen.
                    mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    mainMenuIntent.putExtras(options)
                    fragment.startActivity(mainMenuIntent)
                } else if (data.twoFaRequired) {
                    // Clears every existing digit input and focuses the first one; when the list
                    // is empty, nothing is touched.
                    fragment.digitInputs.value.let { inputs ->
                        if (inputs.isNotEmpty()) {
                            for (input in inputs) {
                                input?.text?.clear()
                            }
                            inputs.firstOrNull()?.requestFocus()
                        }
                    }
                    val binding = fragment.binding
                    binding.credentialsLayout.visibility = View.GONE
                    binding.twoFaLayout.visibility = View.VISIBLE
                    // The six digit views are rewired with a fresh PinCodeInputCallback each time
                    // this branch runs.
                    PinCodeHelper.setupDigitInputs(
                        arrayOf(
                            binding.digit1,
                            binding.digit2,
                            binding.digit3,
                            binding.digit4,
                            binding.digit5,
                            binding.digit6
                        ),
                        PinCodeInputCallback(binding, 3)
                    )
                    binding.verifyButton.setOnClickListener(
                        TwoFactorClickListener(fragment, 1)
                    )
                    fragment.setInputsEnabled(true)
                    binding.digit1.requestFocus()
                    EditTextUtils.hideHelper(binding.digit1)
                    val currentMethod =
                        fragment.viewModel.twoFaMethodLiveData.value
                    // The method from the login response is shown only when the view model has no
                    // method yet. This branch needs twoFaConfig to be present, because the !!
                    // throws otherwise.
                    if (currentMethod == null || currentMethod.isEmpty()) {
                        fragment.showTwoFaMethod(data.twoFaConfig!!.method)
                    }
                } else {
                    fragment.digitInputs.value.let { inputs ->
                        if (inputs.isNotEmpty()) {
                            for (input in inputs) {
                                input?.text?.clear()
                            }
                            inputs.firstOrNull()?.requestFocus()
                        }
                    }
                    fragment.setInputsEnabled(true)
                    // An empty error text falls back to the general error string, which is used
                    // only by the dialog below.
                    val errorMessage = data.error.ifEmpty {
                        fragment.getString(R.string.general_error_message)
                    }
                    // A wrong two-factor code is shown inline under the digits and disables
                    // verify, while any other failure opens an alert dialog with the error message
                    // and a close button.
                    if (data.twoFaInvalidCode) {
                        val binding = fragment.binding
                        binding.codeErrorView.text =
                            fragment.requireContext().getString(R.string.login_code_invalid)
                        binding.codeErrorView.visibility = View.VISIBLE
                        binding.digit1.requestFocus()
                        EditTextUtils.hideHelper(binding.digit1)
                        binding.verifyButton.setEnabled(false)
                    } else {
                        val dialogTitle =
                            fragment.getString(R.string.alert_dialog_title)
                        FragmentNavigator
                            .showAlertDialog(
                                fragment,
                                dialogTitle,
                                errorMessage,
                                R.string.close_button
                            )
                            .show()
                    }
                }
            }

            // Two-factor method to show
            1 -> fragment.showTwoFaMethod(value as String)

            // Form state: loading and field errors
            2 -> {
                val formState = value as LoginFormState
                val binding = fragment.binding
                // The login and verify buttons both show the same loading flag, whichever form is
                // visible.
                binding.loginButton.setLoading(formState.loading)
                binding.verifyButton.setLoading(formState.loading)

                // Field errors are string resource ids. Each one sets the layout error, turns the
                // matching error view red and re-enables input.
                if (formState.usernameError != null) {
                    binding.usernameLayout.error =
                        fragment.getString(formState.usernameError)
                    binding.usernameErrorView.setTextColor(
                        resolveColor(fragment.requireContext(), R.color.app_red_color)
                    )
                    fragment.setInputsEnabled(true)
                }

                if (formState.passwordError != null) {
                    binding.passwordLayout.error =
                        fragment.getString(formState.passwordError)
                    binding.passwordErrorView.setTextColor(
                        resolveColor(fragment.requireContext(), R.color.app_red_color)
                    )
                    fragment.setInputsEnabled(true)
                }
            }

            // Code expiry line: time left, or cancel / resend links once expired
            else -> {
                val code = value as String?
                val binding = fragment.binding
                // A null or empty value hides the description line.
                ViewUtils.setVisible(binding.twoFaDescription, !code.isNullOrEmpty())

                // Only the exact string TWO_FA_MAIL_CODE_EXPIRED switches to the links. Any other
                // value, null included, is formatted into the time-left string.
                if (code == "TWO_FA_MAIL_CODE_EXPIRED") {
                    val cancelSpan = ResetOrEmailSpan(fragment, 0)
                    val resendSpan = ResetOrEmailSpan(fragment, 1)
                    val spannableString =
                        SpannableString(
                            fragment.getString(
                                R.string.two_fa_email_input_code_expired_description
                            )
                        )
                    // The expired description text must contain Cancel and resend spelled exactly
                    // like this, because each span runs from indexOf to indexOf + 6, the length of
                    // both words.
                    spannableString.setSpan(
                        cancelSpan,
                        spannableString.indexOf("Cancel"),
                        spannableString.indexOf("Cancel") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        resendSpan,
                        spannableString.indexOf("resend"),
                        spannableString.indexOf("resend") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.twoFaDescription.isLinksClickable = true
                    // LinkMovementMethod passes taps in the text on to clickable spans.
                    binding.twoFaDescription.movementMethod = LinkMovementMethod.getInstance()
                    binding.twoFaDescription.text = spannableString
                } else {
                    // Links are turned off again in case the view last showed the expired text.
                    binding.twoFaDescription.isLinksClickable = false
                    binding.twoFaDescription.text =
                        fragment.getString(
                            R.string.two_fa_email_input_code_time_left_description, code
                        )
                }
            }
        }
    }
}
