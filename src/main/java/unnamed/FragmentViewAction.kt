/*
 * Picks one of four login-screen actions by kind: 0 submits the login, 1 and 2 reset the primary
 * or secondary field to the app text color, and any other kind returns the six inputs.
 */
package unnamed

import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText

class LoginFragmentLambda(
    val fragment: LoginFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.submitLogin()
                return Unit
            }
            1 -> {
                val binding = fragment.binding
                binding.primaryField.setTextColor(ColorResolver2.getColor(fragment.requireContext(), R.color.app_text_color))
                return Unit
            }
            2 -> {
                val binding = fragment.binding
                binding.secondaryField.setTextColor(ColorResolver2.getColor(fragment.requireContext(), R.color.app_text_color))
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 or 2 lands here, and the inputs come back ordered
                // first to sixth.
                val binding = fragment.binding
                return arrayOf<TextInputEditText>(
                    binding.firstInput,
                    binding.secondInput,
                    binding.thirdInput,
                    binding.fourthInput,
                    binding.fifthInput,
                    binding.sixthInput
                )
            }
        }
    }
}
