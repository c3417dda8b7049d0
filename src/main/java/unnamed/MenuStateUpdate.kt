package unnamed

import com.valvodor.loyalfanscreator.conversationsettings.ui.ConversationMenuViewModel

/**
 * One step on the conversation menu's state; the kind says what [flag] is.
 * Kind 0, the menu's read/unread action: flag is the conversation's read flag as it stands. The
 * conversation turns the other way, on the backend too, and the conversations list shows it.
 * Kinds 3 (flag: blocked) and 4 (flag: muted): the shortcut of that action offers the way back
 * (Unblock, Unmute), or the action again once it is undone.
 */
class MenuStateUpdate(
    private val viewModel: ConversationMenuViewModel,
    private val flag: Boolean,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val state = value as ConversationMenuViewState
        when (kind) {
            0 -> {
                val conversation = state.conversation ?: return
                val read = !flag
                // A changed copy, so the list's diff sees the change.
                val changed = conversation.copy(read = read)
                state.conversation = changed
                relabel(state, "Read", "Unread", read)
                viewModel.subscribeWithDefaults(viewModel.userRepository.saveConversation(changed))
                val messages = viewModel.userRepository.messageApi as MessageApi2
                val uid = changed.partner.uid
                viewModel.subscribeWithDefaults(if (read) messages.markConversationAsRead(uid) else messages.markConversationAsUnread(uid))
            }
            3 -> relabel(state, "Block", "Unblock", flag)
            4 -> relabel(state, "Mute", "Unmute", flag)
        }
    }

    private fun relabel(state: ConversationMenuViewState, action: String, undo: String, done: Boolean) {
        val label = if (done) undo else action
        state.shortcutActionsList = state.shortcutActionsList.map {
            if (it.actionId == action || it.actionId == undo) it.copy(actionId = label) else it
        }
    }
}
