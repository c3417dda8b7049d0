/*
 * Reacts to values for a ForgotPasswordFragment, with kind choosing the expected type: 0 takes a
 * ForgotPasswordResult and any other kind takes a LoginFormState. The value is cast without a
 * check, so a mismatched type throws.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import com.valvodor.loyalfanscreator.R

class ViewStateObserver2(
    private val fragment: ForgotPasswordFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ForgotPasswordResult
                // Success swaps the form for the success panel; failure re-enables the fields for
                // a retry and shows the message in an alert.
                if (result.isSuccess) {
                    fragment.binding.formContainer.visibility = View.GONE
                    fragment.binding.successContainer.visibility = View.VISIBLE
                } else {
                    fragment.setFieldsEnabled(true)
                    val title = fragment.getString(R.string.alert_dialog_title)
                    buildAlertDialog(fragment, title, result.message, R.string.close_button).show()
                }
            }

            else -> {
                val forgotPassWordFormState = value as LoginFormState

                // Handle Global Button Loading State
                fragment.binding.btnContinue.setLoading(forgotPassWordFormState.isLoading)

                // Handle Field Error
                forgotPassWordFormState.field?.let { fieldErrorRes ->
                    fragment.setFieldsEnabled(true)
                    // Reached only when field is non-null, as a string resource id; a null field
                    // leaves any earlier error on tilEmail unchanged.
                    fragment.binding.tilEmail.error = fragment.getString(fieldErrorRes)
                    fragment.binding.tvGlobalError.setTextColor(
                        ContextCompat.getColor(fragment.requireContext(), R.color.app_red_color)
                    )
                }
            }
        }
    }
}
