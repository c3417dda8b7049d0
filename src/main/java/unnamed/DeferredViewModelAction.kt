package unnamed

import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel

/**
 * A view model step handed to a dialog to run on its positive button. Kind 1: the user settings
 * screen's logout.
 */
class DeferredViewModelAction(private val viewModel: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            else -> (viewModel as UserSettingsViewModel).logout()
        }
    }
}
