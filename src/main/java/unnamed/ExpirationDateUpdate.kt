package unnamed

import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerViewModel

/**
 * The days saved in the expiry dialog: the composer's message expires after them (its expiry row
 * shows them, the send carries them), and the send button is checked again.
 */
class ExpirationDateUpdate(private val days: Int, private val viewModel: MessageComposerViewModel) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        state as MessageComposerViewState
        state.expireInDays = days
        state.sendButtonEnabled = viewModel.validateDraft(state)
    }
}
