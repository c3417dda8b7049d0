package unnamed

import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.messagessettings.MessagesSettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.response.MessagesSettingsResponse

/**
 * Callbacks of the messages settings; kind 0 puts the loaded settings into the state.
 */
class MessagesSettingsHandler(
    val viewModel: MessagesSettingsViewModel,
    val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        val response = value as MessagesSettingsResponse
        viewModel.setState { copy(settings = response.settings) }
    }
}
