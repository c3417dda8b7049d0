/*
 * Turns a click into one of three actions, chosen by the integer it was built with, and each one
 * first shows the composer helper. Action 0 sends the composed message to everyone through the
 * composer fragment's view model. Action 1 asks for the ticket-holder audience through execute and
 * then clears the message input. Any other value asks for the donor audience through launchAction.
 * Each branch casts a fragment's view model to a concrete type, so a view model of another type
 * throws ClassCastException.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel
import com.valvodor.loyalfanscreator.messagesautomations.ui.MessageAutomationsViewModel

class ComposerActionClickListener(
    private val composerViews: ComposerViews,
    private val fragment: MessageAutomationsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            0 -> {
                composerViews.helper.showHelper()
                val messageComposerViewModel =
                    fragment.messageComposerFragment.viewModel as MessageComposerViewModel
                messageComposerViewModel.launchAction {
                    messageComposerViewModel.send(result = MessageComposerViewModel.ComposeResult.Everyone)
                }
            }

            1 -> {
                composerViews.helper.showHelper()
                val messageAutomationsViewModel = fragment.viewModel as MessageAutomationsViewModel
                messageAutomationsViewModel.execute {
                    messageAutomationsViewModel.getMessageAudience(
                        audienceCriteria = MessageAutomationsViewEvent.MessageAudienceCriteria.TICKET_HOLDERS
                    )
                }
                // Only this branch clears the message input; actions 0 and the donor branch leave
                // the typed text in place.
                fragment.messageComposerFragment.clearMessageInput()
            }

            else -> {
                // Any value other than 0 or 1 lands here, negatives included, so an unknown action
                // still asks for the donor audience.
                composerViews.helper.showHelper()
                val messageAutomationsViewModel = fragment.viewModel as MessageAutomationsViewModel
                messageAutomationsViewModel.launchAction {
                    messageAutomationsViewModel.getMessageAudience(
                        audienceCriteria = MessageAutomationsViewEvent.MessageAudienceCriteria.DONOR
                    )
                }
            }
        }
    }
}
