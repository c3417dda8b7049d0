package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

/**
 * The conversation menu's step for a user that a screen it opened hands back (the statistics
 * screen's renamed fan): when it is the partner, the menu's bar and the conversations list take
 * the [name]; the statistics screen has already sent the rename to the backend.
 */
class UserSelectionAction(
    private val name: String,
    private val viewModel: ConversationMenuViewModel,
    private val uid: String,
) : (ConversationMenuViewState) -> Unit {

    override fun invoke(state: ConversationMenuViewState) {
        val conversation = state.conversation ?: return
        if (conversation.partner.uid != uid) return
        val renamed = conversation.copy(partner = conversation.partner.copy(name = name))
        state.conversation = renamed
        state.toolbarTitle = name
        viewModel.subscribeWithDefaults(viewModel.userRepository.saveConversation(renamed))
    }
}
