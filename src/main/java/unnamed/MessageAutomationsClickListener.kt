/*
 * Routes clicks from MessageAutomationsFragment views by an action code fixed at construction.
 * Code 0 invokes the view model's settingsRepository, and code 1 calls observeViewState with
 * StateMutator(26). Code 2 emits the current state's automations into mutableStatus, and any other
 * code emits its statusFlags into mutableAutomations. Each branch casts host.viewModel, and codes
 * other than 0 and 1 also cast viewState, so a different type throws ClassCastException.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel

class MessageAutomationsClickListener(
    @JvmField val host: MessageAutomationsFragment,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (host.viewModel as MessageAutomationsViewModel).settingsRepository.call()
            }
            1 -> {
                (host.viewModel as MessageAutomationsViewModel).observeViewState(StateMutator(26))
            }
            2 -> {
                val model = host.viewModel as MessageAutomationsViewModel
                (model.viewState as AutomationState).automations.let {
                    model.mutableStatus.emit(it)
                }
            }
            else -> {
                val model = host.viewModel as MessageAutomationsViewModel
                (model.viewState as AutomationState).statusFlags.let {
                    model.mutableAutomations.emit(it)
                }
            }
        }
    }
}
