package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

/**
 * One step on the conversation menu's state for the partner's presence; the kind says what
 * [entity] is. Kind 2 (the socket's friend-connected and friend-disconnected): entity is whether
 * the partner is connected now; the menu's partner and its user row take it.
 */
class FriendStateUpdate(
    private val entity: Any?,
    private val viewModel: ConversationMenuViewModel,
    private val kind: Int,
) : (ConversationMenuViewState) -> Unit {

    override fun invoke(state: ConversationMenuViewState) {
        when (kind) {
            2 -> {
                val online = entity as Boolean
                val conversation = state.conversation ?: return
                // A changed copy: the conversation screen may hold the same partner.
                state.conversation = conversation.copy(partner = conversation.partner.copy(isOnline = online))
                state.userViewState = state.userViewState?.copy(isOnline = online)
                // A user's hash is its uid alone, so the state's hash doesn't tell this change: shown here.
                viewModel.stateSubject.onNext(state)
            }
        }
    }
}
