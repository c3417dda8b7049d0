package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.usersettings.ui.UserSettingsViewModel
import java.io.File

/**
 * What the user settings screen does with its view model's events. Kind 0 (events): the debug-log
 * file goes out through the share sheet as text. Kind 1 (messageEvents): a go-live tap on a device
 * that can't stream is told to the user, once.
 */
class UserSettingsEventHandler(
    private val fragment: UserSettingsFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        val viewModel = fragment.getViewModel() as UserSettingsViewModel
        when (kind) {
            0 -> {
                val file = event as? File ?: return null
                val text = if (file.exists()) file.readText() else ""
                viewModel.navigator.shareText(file.name, text)
            }
            else -> {
                val result = event as? ResultWrapper<*> ?: return null
                if (result.getContentIfNotHandled() == true) {
                    AppNavigator.showMessage(viewModel.navigator, fragment.getString(R.string.go_live_device_not_supported))
                }
            }
        }
        return null
    }
}
