package unnamed

import com.valvodor.loyalfanscreator.viewmodel.conversation.ConversationsViewModel

/**
 * The confirmed delete of a conversation in the messages tab: the conversation with the partner
 * [slug] leaves the list (the confirmation dialog calls this only on its positive button).
 */
class DeleteConversationAction(val kind: Int, val model: ConversationsViewModel, val slug: String) : Function1<Any?, Unit> {
    override fun invoke(confirmedAction: Any?) {
        model.conversations.firstOrNull { it.partnerSlug == slug }?.let { model.hideConversation(it) }
    }
}
