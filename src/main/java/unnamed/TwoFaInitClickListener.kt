package unnamed

import android.view.View
import androidx.core.os.bundleOf
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel

/**
 * The two-factor set-up dialog's buttons: kind 0 closes it; 1 (Continue) goes on to the code
 * dialog (TwoFaInputFragment): for SMS once the backend has sent the code to the phone number
 * entered (country code and number), for e-mail once the backend has mailed the code to the
 * account's address, for the authenticator app at once. The code dialog hands a
 * confirmed code to the set-up's success callback.
 */
class TwoFaInitClickListener(private val fragment: SecurityTwoFaInitFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            fragment.dismiss()
            return
        }
        when (fragment.methodType as String?) {
            "SMS" -> {
                val input = fragment.binding?.phoneInputContainer ?: return
                val phone = input.getCountryPickerView().selectedCountryCodeWithPlus + input.getPhoneNumberInputView().text.toString().trim()
                fragment.getViewModel().requestTwoFaSms(phone) {
                    openCodeInput("SMS", phone)
                }
            }
            "TOTP" -> openCodeInput("TOTP", null)
            // The code goes to the account's address; the dialog shows the address and sends the
            // key back with the code.
            "EMAIL" -> fragment.getViewModel().requestTwoFaEmail {
                openCodeInput("EMAIL", null, it.email, it.secretKey)
            }
        }
    }

    private fun openCodeInput(method: String, phoneNumber: String?, emailHidden: String? = null, emailKey: String? = null) {
        val input = TwoFaInputFragment()
        input.arguments = bundleOf("Method" to method, "PhoneNumber" to phoneNumber, "EmailHidden" to emailHidden, "EmailKey" to emailKey)
        val onSuccess = fragment.fallbackCallback
        input.onCodeSubmitted = { onSuccess.invoke() }
        input.show(fragment.parentFragmentManager, TwoFaInputFragment.TAG)
        fragment.dismiss()
    }
}
