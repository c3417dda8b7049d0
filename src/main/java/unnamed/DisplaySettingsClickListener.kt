/*
 * Routes a click to the display settings view model by an action code fixed at construction. Code
 * 0 navigates back. Code 1 sends the negated enabled flag to the settings API and passes the reply
 * to a result handler. Code 2 runs DisplaySettingsAction with code 1, and any other code runs it
 * with code 2.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.usergeneralsettings.ui.fragment.displaysettings.DisplaySettingsViewModel
import com.valvodor.loyalfanscreator.usersettingslib.model.body.UpdateDisplaySettingsBody

internal class DisplaySettingsClickListener(
    private val fragment: DisplaySettingsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (fragment.viewModel as DisplaySettingsViewModel).navigator.navigateBack()
            1 -> {
                val model = fragment.viewModel as DisplaySettingsViewModel
                // The view state is updated before viewState is read, so the request body and the
                // handler both use the state after this update.
                model.updateViewState(StateReducer(1))
                val state = model.viewState
                val repository = model.settingsRepository
                // Sends the toggled setting and hands the response to the result handler
                model.execute(
                    repository.dataSource.api.updateDisplaySettings(UpdateDisplaySettingsBody(!state.isEnabled))
                        .transform(ResponseTransformers.DEFAULT),
                    DisplaySettingsResultHandler(model, state, 0),
                )
            }
            2 -> {
                val model = fragment.viewModel as DisplaySettingsViewModel
                model.perform(DisplaySettingsAction(model, 1))
            }
            else -> {
                val model = fragment.viewModel as DisplaySettingsViewModel
                model.perform(DisplaySettingsAction(model, 2))
            }
        }
    }
}
