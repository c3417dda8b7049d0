package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.securitysettings.viewmodel.SettingsSecurityTwoFaInitViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.SecurityTwoFaMfaAppSetupResponse

/**
 * Success callback of the two-factor set-up requests: kind 2 shows the authenticator app's secret
 * key and provisioning URI that the backend issued.
 */
class TwoFaInitResultHandler(private val viewModel: SettingsSecurityTwoFaInitViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val config = (result as SecurityTwoFaMfaAppSetupResponse).totpConfig
        viewModel.updateState {
            it.isLoading = false
            it.mfaCode = config?.secretKey ?: ""
            it.mfaQrCodeUri = config?.provisioningUri ?: ""
        }
        return Unit
    }
}
