/*
 * Routes one result of the automations screen to the MessageAutomationsFragment it was built with.
 * The constructor's kind picks the branch, and raw is cast to the type that branch expects, so a
 * mismatched value throws ClassCastException. The composer branch creates a kind 1 instance of
 * this class as the callback for the composer's update. Whatever the composer passes to that
 * callback therefore goes through branch 1, which refreshes the automations state, reloads the
 * text rules and then fetches the automations again.
 */
package unnamed

import android.os.Bundle
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagecomposerlib.model.NewMessageAutomationResponse
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel

/**
 * Callbacks of the message automations screen, dispatched on [kind]:
 * 0 and 1 update the automations view model, 2 and 3 open the field selection dialog,
 * any other kind hands the composed pair to the message composer.
 */
class AutomationsDialogCallback(
    private val f: MessageAutomationsFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?) {
        when (kind) {
            0 -> {
                val isEnabled = raw as Boolean
                val vm = f.viewModel as MessageAutomationsViewModel
                // The cast to Boolean fails for a null raw, so this branch needs a non-null flag.
                vm.observeViewState { vm.updateViewState(it, isEnabled) }
            }
            1 -> {
                val s = raw as NewMessageAutomationResponse
                val vm = f.viewModel as MessageAutomationsViewModel
                vm.observeViewState { state -> vm.updateViewState(state, s) }
                // Reloads the text rules and maps the result through
                // ConsumerMapperFactory.broadcastToUrl. The automations are then refetched from
                // the second lambda, which ignores the value it receives.
                val storeObserver = vm.textRulesStore.repository.loadRules()
                vm.subscribeWithDefaults(
                    storeObserver.map(ConsumerMapperFactory.broadcastToUrl),
                    { _: Any? -> vm.fetchAutomations() },
                )
            }
            2 -> {
                val fv = raw as List<AutomatedMessageActionModel>
                val title = f.getString(R.string.messages_automations_select_action)
                val w = AutomatedMessageFieldSelectionDialog()
                val bundle = Bundle()
                bundle.putString("filedSelectionTitle.key", title)
                // putParcelableArray needs an array, so the list is copied into one; branch 3 does
                // the same with the fan rules under its own key.
                val arr: Array<AutomatedMessageActionModel> = fv.toTypedArray()
                bundle.putParcelableArray("fieldSelectionActionRules.key", arr)
                w.arguments = bundle
                w.show(f.parentFragmentManager, "AutomatedMessageFieldSelectionDialog")
            }
            3 -> {
                val list = raw as List<AutomatedMessageRuleModel>
                val title = f.getString(R.string.messages_automations_select_fan_type)
                val w = AutomatedMessageFieldSelectionDialog()
                val bundle = Bundle()
                bundle.putString("filedSelectionTitle.key", title)
                val arr: Array<AutomatedMessageRuleModel> = list.toTypedArray()
                bundle.putParcelableArray("fieldSelectionFanRules.key", arr)
                w.arguments = bundle
                w.show(f.parentFragmentManager, "AutomatedMessageFieldSelectionDialog")
            }
            else -> {
                val pair = raw as Pair<String, String>
                val binding = f.binding as MessageAutomationsBinding?
                val editable = binding?.valueInput?.text
                var n: Int? = null
                val str = editable?.let { it.toString() }
                if (str != null) n = str.toIntOrNull()
                // An empty, missing or non-numeric value field falls back to 15: text "30" gives
                // 30, while text "3a" or no binding gives 15.
                if (n == null) n = 15
                val mcf = f.messageComposerFragment
                val s1 = pair.second
                val s0 = pair.first
                val cb = AutomationsDialogCallback(f, 1)
                val vm = mcf.viewModel as MessageComposerViewModel
                vm.launchAction {
                    // n is non-null here after the fallback above, so the cast cannot fail.
                    vm.updateViewState(it, s0, s1, n as Int, cb)
                }
                // The composer's input is cleared right after the update is launched, not after it
                // finishes.
                mcf.clearMessageInput()
            }
        }
    }
}
